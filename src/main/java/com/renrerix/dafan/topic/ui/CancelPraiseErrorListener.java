/*
 * Error callback for the cancel-like request. It toasts a failure message and then calls
 * changePraiseState, which CancelPraiseListener also calls after every reply.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.ToastUtil;

class CancelPraiseErrorListener implements Response.ErrorListener {
	final TopicDetailTestActivity activity;

	CancelPraiseErrorListener(TopicDetailTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.showToast(activity, "取消点赞失败");
		activity.changePraiseState();
	}

}
