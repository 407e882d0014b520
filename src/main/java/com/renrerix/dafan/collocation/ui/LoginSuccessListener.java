/*
 * After a "login_success" status, reloads the member data on the publish screen. Any other status
 * is ignored.
 */
package com.renrerix.dafan.collocation.ui;

import com.renrerix.dafan.network.ResultCallback;

class LoginSuccessListener implements ResultCallback {
	final CollocationDemandPublishActivity activity;

	LoginSuccessListener(CollocationDemandPublishActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onStatus(String status) {
        if("login_success".equals(status)) {
            activity.loadMemberData();
        }
    }
}
