/*
 * Holds the generic type ArrayList<CircleTopicPraise> so Gson can build praise lists despite Java
 * type erasure.
 */
package com.renrerix.dafan.topic.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.circle.CircleTopicPraise;

import java.util.ArrayList;

class TopicPraiseTypeToken extends
		TypeToken<ArrayList<CircleTopicPraise>> {
	final TopicPraiseResponseListener owner;

	TopicPraiseTypeToken(TopicPraiseResponseListener owner) {
		this.owner = owner;
	}
}
