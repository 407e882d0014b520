/*
 * Error callback tied to a CircleActivity; onErrorResponse is empty, so a failed request leaves
 * the screen unchanged.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CircleErrorListener implements Response.ErrorListener {
	final CircleActivity activity;

	CircleErrorListener(CircleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

	}

}
