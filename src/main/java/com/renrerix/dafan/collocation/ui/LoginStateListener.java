/*
 * Login-result callback for CollocationDemandPublishActivity: only "login_success" triggers
 * loadTagsData, and any other value, including null, is ignored.
 */
package com.renrerix.dafan.collocation.ui;

import com.renrerix.dafan.network.ResultCallback;

class LoginStateListener implements ResultCallback {
    final CollocationDemandPublishActivity activity;

    LoginStateListener(CollocationDemandPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatus(String success) {
        if ("login_success".equals(success)) {
            activity.loadTagsData();
        }
    }
}
