/*
 * Empty Volley error callback for the praise fragment; a failed request changes no fragment state
 * and shows nothing.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TopicPraiseErrorListener implements Response.ErrorListener {
	final TopicPraiseFragment fragment;

	TopicPraiseErrorListener(final TopicPraiseFragment fragment) {
		this.fragment = fragment;
	}

	/* Error Handling */
	@Override
	public void onErrorResponse(VolleyError error) {
		// Errors are ignored.
	}

}
