/*
 * Volley error listener with an empty handler: a failed request produces no log, toast or state
 * change.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class NoOpErrorListener implements Response.ErrorListener {
	final TopicDetailTestActivity activity;

	NoOpErrorListener(TopicDetailTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {}
}
