/*
 * A ResultCallback that reloads the sign-in screen's ads only when the status equals
 * "login_success". Any other status, null included, does nothing.
 */
package com.renrerix.dafan.usercenter.ui;

import com.renrerix.dafan.network.ResultCallback;

/**
 * After a silent login, reloads the sign-in screen's ads.
 */
class AdPagerItemClickListener implements ResultCallback {

    final SignInActivity activity;

    AdPagerItemClickListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatus(String status) {
        if ("login_success".equals(status)) {
            activity.loadAd();
        }
    }
}
