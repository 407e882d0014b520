/*
 * Login callback for the user home screen. Only a login_success status triggers loadMemberData on
 * the activity.
 */
package com.renrerix.dafan.usercenter.ui;

import com.renrerix.dafan.network.ResultCallback;

class UserHomeLoginListener implements ResultCallback {

	final UserHomeActivity activity;
	
	UserHomeLoginListener(UserHomeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onStatus(String type) {
		if ("login_success".equals(type)) {
			activity.loadMemberData();
		}
	}
}
