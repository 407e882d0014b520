package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class PhotoUploadListener implements Response.Listener<JSONObject> {
	final CollocationDemandPublishActivity activity;
	
	PhotoUploadListener(CollocationDemandPublishActivity activity) {
		this.activity = activity;
	}
	/**
	 * Stores the uploaded photo's "url" field on the post, then posts the demand. A missing field
	 * does not throw.
	 */
	public void handlePhotoResponse(JSONObject json) {
		activity.mCollocationDemandPost.setPhoto(json.optString("url"));
		activity.postCollocationDataToServer();
    }
	
	@Override
	public void onResponse(JSONObject response) {
		handlePhotoResponse(response);
	}
	
}
