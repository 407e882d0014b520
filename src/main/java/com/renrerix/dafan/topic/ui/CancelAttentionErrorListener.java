/*
 * Error callback for the unfollow request. It only writes the Volley error to the debug log under
 * BaseActivity.TAG, so the member's attention flag and the screen stay as they were.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.util.Logger;

class CancelAttentionErrorListener implements Response.ErrorListener {
	final TopicDetailTestActivity activity;

	CancelAttentionErrorListener(TopicDetailTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Logger.debug(BaseActivity.TAG, error.toString());
	}
}
