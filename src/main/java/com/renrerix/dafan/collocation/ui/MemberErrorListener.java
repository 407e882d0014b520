/*
 * Error handler for the member data request. It drops the error without logging or any screen
 * change.
 */
package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MemberErrorListener implements Response.ErrorListener {
	final CollocationDemandPublishActivity activity;

	MemberErrorListener(CollocationDemandPublishActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
	}
	
}
