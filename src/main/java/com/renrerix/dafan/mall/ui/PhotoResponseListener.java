/*
 * Passes the reply of the product photo request to
 * MallGoodsDetailsFragment.handlePruductPhotoData.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class PhotoResponseListener implements Response.Listener {
	final MallGoodsDetailsFragment	fragment;

	PhotoResponseListener(MallGoodsDetailsFragment fragment) {
		this.fragment = fragment;
	}

	public void handlePhotoResponse(JSONObject response) {
		fragment.handlePruductPhotoData(response);
	}

	@Override
	public void onResponse(Object response) {
		handlePhotoResponse((JSONObject) response);
	}
}
