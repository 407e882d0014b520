/*
 * The same status check as the sign-in screen's callback, but a "login_success" status reloads the
 * ads of SignInRewardActivity. Every other status is ignored.
 */
package com.renrerix.dafan.usercenter.ui;

import com.renrerix.dafan.network.ResultCallback;

/**
 * After a silent login, reloads the draw screen's ads.
 */
class GoodsItemClickListener implements ResultCallback {

    final SignInRewardActivity activity;

    GoodsItemClickListener(SignInRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatus(String status) {
        if ("login_success".equals(status)) {
            activity.loadAd();
        }
    }
}
