/*
 * Error callback for a reply sent from TopicCommentFragment; a Volley error only shows a fixed
 * failure toast on the fragment's activity.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.ToastUtil;

class ReplyErrorListener implements Response.ErrorListener {
	final TopicCommentFragment fragment;

	ReplyErrorListener(TopicCommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.showToast(fragment.getActivity(), "回复失败");
	}

}
