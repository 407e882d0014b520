/*
 * Network error handler for the design screen's requests. It writes the error text to the debug
 * log under BaseActivity.TAG and changes nothing on screen.
 */
package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.util.Logger;

class DesignErrorListener implements Response.ErrorListener {
	final CollocationDesignActivity activity;
	DesignErrorListener(CollocationDesignActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		Logger.debug(BaseActivity.TAG, error.toString());
	}
	
}
