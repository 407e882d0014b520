/*
 * Handles the JSON reply to a posted comment reply. On status "success" it shows a toast and calls
 * fragment.updateCommentData(); another status shows a failure toast, and a null reply does
 * nothing.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class ReplySuccessListener implements Response.Listener {
	final TopicCommentFragment fragment;

	ReplySuccessListener(TopicCommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
		handleReplyResponse((JSONObject) response);

	}

	public void handleReplyResponse(JSONObject response) {
		if (response != null) {
			String status = response.optString("status");
			if ("success".equals(status)) {
				ToastUtil.showToast(fragment.getActivity(), "回复成功");
				fragment.updateCommentData();
			} else {
				ToastUtil.showToast(fragment.getActivity(), "回复失败");
			}
		}
	}


}
