/*
 * Error callback tied to TopicCommentFragment; onErrorResponse is empty, leaving the fragment's
 * state as it was.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TopicCommentErrorListener implements Response.ErrorListener {
	final TopicCommentFragment fragment;

	TopicCommentErrorListener(TopicCommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

	}

}
