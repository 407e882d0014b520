/*
 * Forwards the followed-circle response unchanged to the main activity's handleFocusCircle, which
 * does the parsing; this class adds no checks of its own.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class TopicMainFocusResponseListener implements Response.Listener<JSONObject> {

	final TopicMainActivity activity;

	TopicMainFocusResponseListener(final TopicMainActivity activity) {
		this.activity = activity;
	}

	public void handleFocusResponse(JSONObject jsonObject) {

		activity.handleFocusCircle(jsonObject);
	}

	@Override
	public void onResponse(JSONObject response) {
		handleFocusResponse(response);
	}
}
