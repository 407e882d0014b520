/*
 * After a login attempt, resubmits the product order through the activity when the status is
 * login_success; any other status does nothing.
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.network.ResultCallback;

class PostOrderLoginListener implements ResultCallback {
    final MallOrderCreateActivity activity;

    PostOrderLoginListener(MallOrderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatus(String status) {
        if ("login_success".equals(status)) {
            activity.postProductOrderRequest();
        }
    }
}
