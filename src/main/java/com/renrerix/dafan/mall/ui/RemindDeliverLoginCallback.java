/*
 * Resends the remind-deliver request through the activity held by the given response listener
 * after login_success; any other login status is ignored.
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.network.ResultCallback;

class RemindDeliverLoginCallback implements ResultCallback {
    final RemindDeliverResponseListener response;

    RemindDeliverLoginCallback(RemindDeliverResponseListener remindDeliverResponseListener) {
        response = remindDeliverResponseListener;
    }

    @Override
    public void onStatus(String status) {
        if ("login_success".equals(status)) {
            response.activity.remindDeliverRequest();
        }
    }
}
