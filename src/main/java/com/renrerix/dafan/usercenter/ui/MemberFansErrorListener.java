/*
 * Volley error callback for the fans list request. Its handler is empty, so a failure leaves the
 * fragment and its list as they were.
 */
package com.renrerix.dafan.usercenter.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MemberFansErrorListener implements Response.ErrorListener {

	final MemberFansFragment fragment;
	
	MemberFansErrorListener(MemberFansFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
	}

}
