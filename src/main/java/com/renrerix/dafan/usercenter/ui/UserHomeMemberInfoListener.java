/*
 * Passes each member info JSON response to the user home activity's handleMemberInfo, with no
 * checks made here.
 */
package com.renrerix.dafan.usercenter.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class UserHomeMemberInfoListener implements Response.Listener<JSONObject> {
	final UserHomeActivity activity;
	
	UserHomeMemberInfoListener(UserHomeActivity context) {
		this.activity = context;
	}


	
	@Override
	public void onResponse(JSONObject response) {
		activity.handleMemberInfo(response);
	}

}
