/*
 * Volley error callback for the dynamic list request. Its handler is empty, so a failure leaves
 * the fragment untouched.
 */
package com.renrerix.dafan.usercenter.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UserDynamicErrorListener implements Response.ErrorListener {

	final UserDynamicFragment fragment;
	
	UserDynamicErrorListener(UserDynamicFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
	
	}
	
}
