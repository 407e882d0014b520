/*
 * Shows one of two fixed toasts on TopicDetailTestActivity, depending on whether the reply's
 * status is "success"; no other state changes.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class CollectSuccessListener implements Response.Listener {
	final TopicDetailTestActivity activity;

	CollectSuccessListener(TopicDetailTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		handleCollectResponse((JSONObject) response);

	}

	public void handleCollectResponse(JSONObject response) {
		// A missing status takes the failure branch.
		if ("success".equals(response.optString("status"))) {
			ToastUtil.showToast(activity, "收藏成功");
		} else {
			ToastUtil.showToast(activity, "收藏失败");
		}
	}

}
