/*
 * Supplies Gson with the generic list type ArrayList<Circle> for deserializing circle arrays on
 * the main topic screen.
 */
package com.renrerix.dafan.topic.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.circle.Circle;

import java.util.ArrayList;

class TopicMainCircleTypeToken extends TypeToken<ArrayList<Circle>> {
	final TopicMainActivity activity;

	TopicMainCircleTypeToken(final TopicMainActivity activity) {
		this.activity = activity;
	}
}
