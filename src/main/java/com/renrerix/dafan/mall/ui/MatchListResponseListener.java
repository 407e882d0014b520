/*
 * Hands the reply of the product list request to
 * MallGoodsMatchListActivity.handleProductListResponse.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class MatchListResponseListener implements Response.Listener {
	final MallGoodsMatchListActivity	activity;

	MatchListResponseListener(MallGoodsMatchListActivity activity) {
		this.activity = activity;
	}

	public void handleProductListResponse(JSONObject response) {

		activity.handleProductListResponse(response);

	}

	@Override
	public void onResponse(Object response) {
		handleProductListResponse((JSONObject) response);
	}
}
