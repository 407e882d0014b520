/*
 * Passes the reply of the cart request from Volley to
 * MallGoodsMatchListActivity.handleCartResponse.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class MatchCartResponseListener implements Response.Listener {
	final MallGoodsMatchListActivity	activity;

	MatchCartResponseListener(MallGoodsMatchListActivity activity) {
		this.activity = activity;
	}

	public void handleCartResponse(JSONObject response) {
		activity.handleCartResponse(response);
	}

	@Override
	public void onResponse(Object response) {
		handleCartResponse((JSONObject) response);
	}
}
