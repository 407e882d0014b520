/*
 * Volley success callback for the cart request: onResponse passes the JSON reply unchanged through
 * handleCartResponse to the activity's handleCartData.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class CartDataListener implements Response.Listener<JSONObject> {
	final MallGoodsCartActivity activity;

	CartDataListener(MallGoodsCartActivity context) {
		activity = context;
	}

	public void handleCartResponse(JSONObject jsonObject) {
		activity.handleCartData(jsonObject);
	}

	@Override
	public void onResponse(JSONObject jsonObject) {
		handleCartResponse(jsonObject);
	}
}
