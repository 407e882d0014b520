/*
 * Passes each topic-list response, even a null one, straight to the main activity's
 * handlerCircleTopic, with no checks or parsing here.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class TopicMainTopicResponseListener implements Response.Listener<JSONObject> {

	final TopicMainActivity activity;

	TopicMainTopicResponseListener(final TopicMainActivity activity) {
		this.activity = activity;
	}

	public void handleCircleTopicResponse(final JSONObject jsonObject) {
		activity.handlerCircleTopic(jsonObject);
	}

	@Override
	public void onResponse(JSONObject response) {
		handleCircleTopicResponse(response);
	}
}
