package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PhotoErrorListener implements Response.ErrorListener {
	final CollocationDemandPublishActivity activity;
	PhotoErrorListener(CollocationDemandPublishActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Photo upload failures are dropped here. This listener does not dismiss the loading dialog.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
	}
	
}
