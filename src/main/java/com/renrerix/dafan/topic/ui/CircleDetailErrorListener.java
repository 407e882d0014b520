package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CircleDetailErrorListener implements Response.ErrorListener {
	final CircleDetailActivity activity;

	CircleDetailErrorListener(CircleDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * An error leaves the topic list as it was and ends the pull. The page a pull-up asked for is
	 * given back, so the next pull-up asks for it again.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		if (activity.pageNum > 1) {
			activity.pageNum--;
		}
		activity.mPullToRefreshListView.onRefreshComplete();
	}

}
