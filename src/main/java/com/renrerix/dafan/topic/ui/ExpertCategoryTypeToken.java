/*
 * Gson TypeToken subclass carrying the generic type ArrayList<DictDataSelection>, which lets
 * ExpertCategoryResponseListener deserialize a JSON array into that list.
 */
package com.renrerix.dafan.topic.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.circle.DictDataSelection;

import java.util.ArrayList;

class ExpertCategoryTypeToken extends
		TypeToken<ArrayList<DictDataSelection>> {
	final ExpertCategoryResponseListener outer;
	ExpertCategoryTypeToken(ExpertCategoryResponseListener outer) {
		this.outer = outer;
	}
};
