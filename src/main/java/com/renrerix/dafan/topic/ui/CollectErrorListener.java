/*
 * Error callback for a collect request on TopicDetailTestActivity; any Volley error only shows the
 * fixed failure toast.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.ToastUtil;

class CollectErrorListener implements Response.ErrorListener {
	final TopicDetailTestActivity activity;

	CollectErrorListener(TopicDetailTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		ToastUtil.showToast(activity, "收藏失败");
	}

}
