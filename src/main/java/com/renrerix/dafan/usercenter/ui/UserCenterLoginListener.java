/*
 * Login callback for the user center. Only a login_success status reloads member data, and any
 * other status string is ignored.
 */
package com.renrerix.dafan.usercenter.ui;

import com.renrerix.dafan.network.ResultCallback;

class UserCenterLoginListener implements ResultCallback {

	final UserCenterActivity activity;

	UserCenterLoginListener(UserCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStatus(String type) {
		if("login_success".equals(type)){
			activity.loadMemberData();
		}
	}

}
