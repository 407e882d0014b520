/*
 * Forwards each demand list reply unchanged to the list activity's
 * handleCollcoationDemandListResponse, which does all the parsing; this class adds no checks.
 */
package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class DemandListResponseListener implements Response.Listener<JSONObject> {
	
	/**
	 * 主活动
	 */
	final CollocationMyDemandListActivity activity;

	DemandListResponseListener(CollocationMyDemandListActivity activity) {
		this.activity=activity;
	}

	public void handleDemandListResponse(JSONObject response) {
		activity.handleCollcoationDemandListResponse(response);
	}


	@Override
	public void onResponse(JSONObject jsonObject) {
		handleDemandListResponse(jsonObject);
	}

}
