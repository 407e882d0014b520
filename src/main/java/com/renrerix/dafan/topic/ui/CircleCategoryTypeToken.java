/*
 * Carries the generic type ArrayList<CircleSelectionGroup> for Gson, which cannot read the element
 * type from a plain class literal because of erasure.
 */
package com.renrerix.dafan.topic.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.circle.CircleSelectionGroup;

import java.util.ArrayList;

class CircleCategoryTypeToken extends
		TypeToken<ArrayList<CircleSelectionGroup>> {

	final CircleCategoryResponseListener owner;

	CircleCategoryTypeToken(CircleCategoryResponseListener owner) {
		this.owner = owner;
	}
}
