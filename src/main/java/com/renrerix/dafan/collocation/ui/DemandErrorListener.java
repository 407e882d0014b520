/*
 * Error callback for loading the user's demand data; it keeps the demand activity but takes no
 * action when a request fails.
 */
package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 我的需求加载错误
 * 
 */
class DemandErrorListener implements Response.ErrorListener {
	
	/**
	 * 我的需求
	 */
	final CollocationMyDemandActivity activity;

	DemandErrorListener(CollocationMyDemandActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}

}
