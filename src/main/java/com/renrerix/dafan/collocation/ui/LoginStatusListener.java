/*
 * Login callback for the demand list screen: only the "login_success" status triggers loading the
 * user's demands, and every other status is ignored.
 */
package com.renrerix.dafan.collocation.ui;

import com.renrerix.dafan.network.ResultCallback;

class LoginStatusListener implements ResultCallback {
	
	/**
	 * 活动
	 */
	final CollocationMyDemandListActivity activity;

	LoginStatusListener(CollocationMyDemandListActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onStatus(String status) {
		if ("login_success".equals(status)) {// 登录成功
			activity.loadCollocationMyDemandData();
		}
	}

}
