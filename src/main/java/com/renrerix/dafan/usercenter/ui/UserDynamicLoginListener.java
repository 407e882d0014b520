/*
 * Login callback for the dynamic list. Only login_success reloads the fragment's dynamic data, and
 * other status strings are ignored.
 */
package com.renrerix.dafan.usercenter.ui;

import com.renrerix.dafan.network.ResultCallback;

class UserDynamicLoginListener implements ResultCallback {

	final UserDynamicFragment fragment;
	
	UserDynamicLoginListener(UserDynamicFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onStatus(String type) {
		if ("login_success".equals(type)) {
			fragment.loadDynamicData();
		}
	}
}
