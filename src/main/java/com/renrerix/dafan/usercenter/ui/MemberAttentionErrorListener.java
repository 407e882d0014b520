/*
 * Volley error callback for the attention list request. It keeps its fragment but has an empty
 * handler, so a failed request changes nothing on screen.
 */
package com.renrerix.dafan.usercenter.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MemberAttentionErrorListener implements Response.ErrorListener {

	final MemberAttentionFragment fragment;
	
	MemberAttentionErrorListener(MemberAttentionFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
	}

}
