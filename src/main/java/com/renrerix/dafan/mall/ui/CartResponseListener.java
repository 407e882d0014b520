/*
 * Forwards the reply of the add-to-cart request to MallGoodsDetailActivity.handleCartResponse.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class CartResponseListener implements Response.Listener {
	final MallGoodsDetailActivity activity;

	CartResponseListener(MallGoodsDetailActivity activity) {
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
