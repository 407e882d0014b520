/*
 * Network error handler for the follow requests. It writes the error text to the debug log under
 * BaseActivity.TAG and leaves the screen as it is, with no toast or dialog change.
 */
package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.util.Logger;

class AttentionErrorListener implements Response.ErrorListener  {
	final CollocationDetailActivity activity;
	AttentionErrorListener(CollocationDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		Logger.debug(BaseActivity.TAG, error.toString());
	}

}
