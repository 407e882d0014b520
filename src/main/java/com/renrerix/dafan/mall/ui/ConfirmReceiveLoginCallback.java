/*
 * Resends the confirm-receive request through the activity held by the given response listener
 * after login_success; any other login status is ignored.
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.network.ResultCallback;

class ConfirmReceiveLoginCallback implements ResultCallback {
    final ConfirmReceiveResponseListener response;

    ConfirmReceiveLoginCallback(ConfirmReceiveResponseListener confirmReceiveResponseListener) {
        response = confirmReceiveResponseListener;
    }

    @Override
    public void onStatus(String status) {
        if ("login_success".equals(status)) {
            response.activity.confirmReceiveRequest();
        }
    }
}
