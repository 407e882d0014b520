package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.Logger;

class TopicImageUploadErrorListener implements Response.ErrorListener {

	final TopicPublishActivity activity;

	TopicImageUploadErrorListener(final TopicPublishActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only logs; no 1001 message is sent, so the upload chain stops here.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		Logger.debug(TopicPublishActivity.TAG, error.toString());
	}
}
