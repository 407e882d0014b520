/*
 * Passes the reply of the product list request to MallGoodsListActivity.handleProductList.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class ProductListResponseListener implements Response.Listener {
	final MallGoodsListActivity	activity;

	ProductListResponseListener(MallGoodsListActivity activity) {
		this.activity = activity;
	}

	public void handleProductListResponse(JSONObject response) {
		activity.handleProductList(response);
	}

	@Override
	public void onResponse(Object response) {
		handleProductListResponse((JSONObject) response);
	}
}
