/*
 * Handles the reply to a cancel-follow request. Only a "success" status has an effect: the
 * member's follow flag is cleared, the activity refreshes the follow state and a toast confirms. A
 * null reply or any other status is ignored.
 */
package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response;
import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class CancelAttentionResponseListener implements Response.Listener<JSONObject> {
	final CollocationDetailActivity activity;
	CancelAttentionResponseListener(CollocationDetailActivity activity) {
		this.activity = activity;
	}
	
	public void handleCancelAttentionResponse(JSONObject json) {
        if(json != null && "success".equals(json.optString("status"))) {
        	
        	// The flag is cleared before changeAttentionState is called.
        	activity.mCollocationDetail.getMember().setAttention(false);
        	activity.changeAttentionState();
        	ToastUtil.showToast(activity, R.string.cancel_attention_success);
        }
    }

	@Override
	public void onResponse(JSONObject response) {
		handleCancelAttentionResponse(response);

	}
	
}
