/*
 * When a Volley request fails, the main topic screen's loading dialog is closed so it does not
 * stay up; nothing else changes.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.DialogUtil;

class TopicMainErrorListener implements Response.ErrorListener {

	final TopicMainActivity activity;

	TopicMainErrorListener(final TopicMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		DialogUtil.dismissDialog(activity.mLoadingDialog);
	}
}
