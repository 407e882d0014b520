/*
 * Handles the reply to a cancel-like request. On status "success" it clears the topic's praise
 * flag and has the like fragment update; on any other status it toasts a failure.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class CancelPraiseListener implements Response.Listener<JSONObject> {
	final TopicDetailTestActivity activity;

	CancelPraiseListener(TopicDetailTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject jsonObject) {
		if (jsonObject != null) {
			String result = jsonObject.optString("status");
			if ("success".equals(result)) {
				activity.mCircleTopic.setPraise(false);
				activity.mTopicPraiseFragment.updatePraise();
				ToastUtil.showToast(activity, "取消点赞成功");
			} else {
				ToastUtil.showToast(activity, "取消点赞失败");
			}
		}
		// This line sits outside the null check, so it runs for every reply, including null, and
		// changePraiseState is called once the request ends.
		activity.changePraiseState();
	}

}
