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
	 * Shows the success toast for any response; the status field is not checked.
	 */
	public void handleDesignResponse(JSONObject response) {
		ToastUtil.showToast(activity, "发布成功");
	}

	@Override
	public void onResponse(JSONObject response) {
		handleDesignResponse(response);
	}
}
