/*
 * Error callback for a report request on TopicDetailTestActivity; a Volley error only shows a
 * fixed failure toast.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.ToastUtil;

class ReportErrorListener implements Response.ErrorListener {
	final TopicDetailTestActivity activity;

	ReportErrorListener(TopicDetailTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.showToast(activity, "举报失败");
	}

}
