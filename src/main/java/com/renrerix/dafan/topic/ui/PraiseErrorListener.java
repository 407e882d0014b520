/*
 * Error callback for the like request. It toasts a failure and calls changePraiseState on the
 * topic detail activity, so that call runs on failure as well.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.ToastUtil;

class PraiseErrorListener implements Response.ErrorListener {
	final TopicDetailTestActivity activity;

	PraiseErrorListener(TopicDetailTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.showToast(activity, "点赞失败");
		activity.changePraiseState();
	}

}
