/*
 * Passes every dynamic list JSON response to the fragment's handleDynamicData unchanged, leaving
 * all handling of the reply to it.
 */
package com.renrerix.dafan.usercenter.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class UserDynamicResponseListener implements Response.Listener<JSONObject>{

	final UserDynamicFragment fragment;
	
	UserDynamicResponseListener(UserDynamicFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onResponse(JSONObject response) {
		fragment.handleDynamicData(response);
	}

}
