/*
 * Handles the reply to a praise request for TopicDetailTestActivity. On status "success" it marks
 * mCircleTopic as praised, updates the praise fragment and shows a toast; any other status shows a
 * failure toast.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class PraiseSuccessListener implements Response.Listener {
	final TopicDetailTestActivity activity;

	PraiseSuccessListener(TopicDetailTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		handlePraiseResponse((JSONObject) response);

	}

	public void handlePraiseResponse(JSONObject response) {
		if (response != null) {
			String status = response.optString("status");
			if ("success".equals(status)) {
				activity.mCircleTopic.setPraise(true);
				activity.mTopicPraiseFragment.updatePraise();
				ToastUtil.showToast(activity, "点赞成功");
			} else {
				ToastUtil.showToast(activity, "点赞失败");
			}
		}
		// This runs for every reply, a null one included, so the activity's praise state changes
		// whatever the outcome.
		activity.changePraiseState();

	}
}
