/*
 * Another Volley error callback for the expert screen with an empty body: failures are dropped
 * without a message, a log entry or a state change.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ExpertFallbackErrorListener implements Response.ErrorListener {
	final TopicExpertActivity activity;

	ExpertFallbackErrorListener(final TopicExpertActivity activity) {
		this.activity = activity;
	}

	/* Error Handling */
	@Override
	public void onErrorResponse(VolleyError error) {
		// Errors are ignored.
	}
}
