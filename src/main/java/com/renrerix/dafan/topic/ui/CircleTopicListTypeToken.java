/*
 * Gson type token for ArrayList<CircleTopic>, used by CircleTopicListListener; the listener field
 * is only stored.
 */
package com.renrerix.dafan.topic.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.circle.CircleTopic;

import java.util.ArrayList;

class CircleTopicListTypeToken extends TypeToken<ArrayList<CircleTopic>> {
	final CircleTopicListListener listener;

	CircleTopicListTypeToken(CircleTopicListListener listener) {
		this.listener = listener;
	}
}
