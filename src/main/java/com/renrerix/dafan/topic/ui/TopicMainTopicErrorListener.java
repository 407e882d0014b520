/*
 * When loading topics fails, the main screen's loading dialog is dismissed; the error is neither
 * logged nor shown to the user.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.DialogUtil;

class TopicMainTopicErrorListener implements Response.ErrorListener {

	final TopicMainActivity activity;

	TopicMainTopicErrorListener(final TopicMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		DialogUtil.dismissDialog(activity.mLoadingDialog);
	}
}
