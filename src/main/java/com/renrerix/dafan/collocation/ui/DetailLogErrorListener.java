/*
 * Network error handler for the collocation detail requests. It only writes the error text to the
 * debug log under BaseActivity.TAG, with no toast or dialog change.
 */
package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.util.Logger;

class DetailLogErrorListener implements Response.ErrorListener {
	final CollocationDetailActivity activity;
	DetailLogErrorListener(CollocationDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		Logger.debug(BaseActivity.TAG, error.toString());
	}
	
}
