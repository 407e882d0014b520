package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Forwards cart responses to the detail activity. The cast assumes the request delivers a
 * JSONObject.
 */
class CartResponseListener implements Response.Listener {
	final MallGoodsDetailActivity archive;

	CartResponseListener(MallGoodsDetailActivity activity) {
		archive = activity;
	}

	public void handleCartResponse(JSONObject response) {

		archive.handleCartResponse(response);
	}

	@Override
	public void onResponse(Object response) {
		handleCartResponse((JSONObject) response);
	}
}
