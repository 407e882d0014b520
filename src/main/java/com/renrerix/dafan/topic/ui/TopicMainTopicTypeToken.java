/*
 * Captures ArrayList<CircleTopic> as a full generic type so Gson can deserialize topic arrays into
 * that element type.
 */
package com.renrerix.dafan.topic.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.circle.CircleTopic;

import java.util.ArrayList;

class TopicMainTopicTypeToken extends TypeToken<ArrayList<CircleTopic>> {

	final TopicMainActivity activity;

	TopicMainTopicTypeToken(final TopicMainActivity activity) {
		this.activity = activity;
	}
}
