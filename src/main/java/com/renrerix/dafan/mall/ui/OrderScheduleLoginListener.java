/*
 * After a login attempt, reloads the order schedule only when the status is login_success; any
 * other status, null included, is ignored.
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.network.ResultCallback;

class OrderScheduleLoginListener implements ResultCallback {

    final OrderScheduleActivity activity;

    OrderScheduleLoginListener(OrderScheduleActivity orderScheduleActivity) {
        this.activity = orderScheduleActivity;
    }

    @Override
    public void onStatus(String status) {
        if ("login_success".equals(status)) {
            this.activity.loadOrderScheduleRequest();
        }
    }
}
