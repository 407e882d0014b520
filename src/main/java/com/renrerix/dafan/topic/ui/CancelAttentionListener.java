/*
 * Handles the server reply to an unfollow request. A non-null reply with status "success" clears
 * the member's attention flag, has the activity refresh its follow control and shows a toast. Any
 * other reply changes nothing.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class CancelAttentionListener implements Response.Listener<JSONObject> {
	final TopicDetailTestActivity activity;

	CancelAttentionListener(TopicDetailTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject jsonObject) {
		if (jsonObject != null) {
			String result = jsonObject.optString("status");
			if ("success".equals(result)) {
				activity.mCircleTopic.getMember().setAttention(false);
				activity.changeAttentionState();
				ToastUtil.showToast(activity, R.string.cancel_attention_success);
			}
		}
	}

}
