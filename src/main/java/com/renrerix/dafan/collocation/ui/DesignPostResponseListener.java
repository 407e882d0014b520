package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class DesignPostResponseListener implements Response.Listener<JSONObject> {
	final CollocationDesignActivity activity;
	
	DesignPostResponseListener(CollocationDesignActivity activity) {
		this.activity = activity;
	}
	/**
	 * Shows the success toast for a "success" status, and the failure toast for any other answer.
	 */
	public void handleDesignResponse(JSONObject response) {
		if (response != null && "success".equals(response.optString("status"))) {
			ToastUtil.showToast(activity, "发布成功");
		} else {
			ToastUtil.showToast(activity, "发布失败");
		}
	}

	@Override
	public void onResponse(JSONObject response) {
		handleDesignResponse(response);
	}
}
