/*
 * Error callback tied to TopicPublishActivity; errors are ignored, with no toast and no change to
 * the activity.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TopicPublishErrorListener2 implements Response.ErrorListener {
	final TopicPublishActivity activity;

	TopicPublishErrorListener2(TopicPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

	}

}
