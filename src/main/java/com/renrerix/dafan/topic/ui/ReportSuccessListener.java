/*
 * Shows a fixed toast on TopicDetailTestActivity when the report reply's status is "success".
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class ReportSuccessListener implements Response.Listener {
	final TopicDetailTestActivity activity;

	ReportSuccessListener(TopicDetailTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		handleReportResponse((JSONObject) response);

	}

	public void handleReportResponse(JSONObject response) {
		// Any other status passes silently, with no toast.
		if ("success".equals(response.optString("status"))) {
			ToastUtil.showToast(activity, "举报成功");
		}
	}


}
