/*
 * Error handler for detail requests whose failures are dropped. It logs nothing and shows nothing,
 * so the screen keeps its current state.
 */
package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DetailSilentErrorListener implements Response.ErrorListener {
	final CollocationDetailActivity activity;

	DetailSilentErrorListener(CollocationDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
	}

}
