/*
 * Resends the extend-receiving request through the activity held by the given response listener
 * after login_success; any other login status is ignored.
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.network.ResultCallback;

class ExtendReceivingLoginCallback implements ResultCallback {
    final ExtendReceivingResponseListener response;

    ExtendReceivingLoginCallback(ExtendReceivingResponseListener extendReceivingResponseListener) {
        response = extendReceivingResponseListener;
    }

    @Override
    public void onStatus(String status) {
        if ("login_success".equals(status)) {
            response.activity.extendReceivingRequest();
        }
    }
}
