/*
 * Gives Gson the full generic type ArrayList<CircleMemberAttention>, which erasure would hide from
 * a plain class literal.
 */
package com.renrerix.dafan.topic.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.circle.CircleMemberAttention;

import java.util.ArrayList;

class ExpertListTypeToken extends
		TypeToken<ArrayList<CircleMemberAttention>> {
	final ExpertListResponseListener owner;

	ExpertListTypeToken(ExpertListResponseListener owner) {
		this.owner = owner;
	}
}
