/*
 * Gson type token for ArrayList<Circle>, so getType() keeps the element type at runtime; owner is
 * only stored.
 */
package com.renrerix.dafan.topic.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.circle.Circle;

import java.util.ArrayList;

class CircleListTypeToken extends TypeToken<ArrayList<Circle>>{
	final TopicCircleFocusResponseListener owner;

	CircleListTypeToken(TopicCircleFocusResponseListener owner) {
		this.owner = owner;
	}
	
}
