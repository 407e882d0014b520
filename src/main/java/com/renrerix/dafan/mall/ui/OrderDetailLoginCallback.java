/*
 * Reloads the order detail through the activity after login_success; any other status leaves the
 * screen as it is.
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.network.ResultCallback;

class OrderDetailLoginCallback implements ResultCallback {
    final MallOrderDetailActivity activity;

    OrderDetailLoginCallback(MallOrderDetailActivity mallOrderDetailActivity) {
        activity = mallOrderDetailActivity;
    }

    @Override
    public void onStatus(String status) {
        if ("login_success".equals(status)) {
            activity.loadOrderDetail();
        }
    }
}
