package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CircleDetailErrorListener implements Response.ErrorListener {
	final CircleDetailActivity activity;

	CircleDetailErrorListener(CircleDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * Errors leave the topic list and its refresh state as they were.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {

	}

}
