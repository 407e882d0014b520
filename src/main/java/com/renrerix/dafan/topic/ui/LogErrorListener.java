/*
 * Volley error listener for the topic detail screen. It writes the error's text to the debug log
 * under BaseActivity.TAG and takes no other action.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.util.Logger;

class LogErrorListener implements Response.ErrorListener {
	final TopicDetailTestActivity activity;

	LogErrorListener(TopicDetailTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Logger.debug(BaseActivity.TAG, error.toString());
	}
}
