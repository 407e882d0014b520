/*
 * Works as a LoginManager callback: only the "login_success" status reloads the calendar through
 * the activity, and every other status is ignored.
 */
package com.renrerix.dafan.usercenter.ui;

import com.renrerix.dafan.network.ResultCallback;

/**
 * After a silent login, reloads the sign-in calendar.
 */
class TitleRightClickListener implements ResultCallback {

    final SignInActivity activity;

    TitleRightClickListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatus(String status) {
        if ("login_success".equals(status)) {
            activity.loadSignData();
        }
    }
}
