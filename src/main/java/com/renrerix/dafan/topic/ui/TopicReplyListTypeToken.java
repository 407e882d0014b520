/*
 * Gson type token for ArrayList<CircleTopicReply>, used by TopicReplyListListener; the listener
 * field is only stored.
 */
package com.renrerix.dafan.topic.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.circle.CircleTopicReply;

import java.util.ArrayList;

class TopicReplyListTypeToken extends TypeToken<ArrayList<CircleTopicReply>> {
	final TopicReplyListListener listener;

	TopicReplyListTypeToken(TopicReplyListListener listener) {
		this.listener = listener;
	}

}
