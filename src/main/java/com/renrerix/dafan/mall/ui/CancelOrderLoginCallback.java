/*
 * Resends the cancel-order request through the activity held by the given response listener, but
 * only on login_success; any other status does nothing.
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.network.ResultCallback;

class CancelOrderLoginCallback implements ResultCallback {
    final CancelOrderResponseListener response;

    CancelOrderLoginCallback(CancelOrderResponseListener cancelOrderResponseListener) {
        response = cancelOrderResponseListener;
    }

    @Override
    public void onStatus(String status) {
        if ("login_success".equals(status)) {
            response.activity.cancelOrderRequest();
        }
    }
}
