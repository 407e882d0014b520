/*
 * After a login attempt, reloads the order info through the activity when the status is
 * login_success; any other status is ignored.
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.network.ResultCallback;

class OrderCreateLoginListener implements ResultCallback {
    final MallOrderCreateActivity activity;

    OrderCreateLoginListener(MallOrderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatus(String status) {
        if ("login_success".equals(status)) {
            activity.loadOrderInfoData();
        }
    }
}
