package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Hands product photo responses to the fragment. The cast assumes a JSONObject response.
 */
class PhotoResponseListener implements Response.Listener {
	final MallGoodsDetailsFragment	archive;

	PhotoResponseListener(MallGoodsDetailsFragment fragment) {
		archive = fragment;
	}

	public void handlePhotoResponse(JSONObject response) {
		archive.handlePruductPhotoData(response);
	}

	@Override
	public void onResponse(Object response) {
		handlePhotoResponse((JSONObject) response);
	}
}
