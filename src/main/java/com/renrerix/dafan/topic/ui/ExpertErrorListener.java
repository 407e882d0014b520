/*
 * Volley error callback for the expert screen; it does nothing, so a failed request leaves the
 * activity's lists unchanged.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ExpertErrorListener implements Response.ErrorListener {
	final TopicExpertActivity activity;

	ExpertErrorListener(final TopicExpertActivity activity) {
		this.activity = activity;
	}

	/* Error Handling */
	@Override
	public void onErrorResponse(VolleyError error) {
		// Errors are ignored.
	}

}
