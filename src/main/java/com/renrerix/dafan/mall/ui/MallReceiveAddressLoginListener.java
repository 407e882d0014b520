/*
 * Login callback for the address list. Only a "login_success" status triggers loadReceiverData;
 * any other status, null included, is ignored.
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.network.ResultCallback;

class MallReceiveAddressLoginListener implements ResultCallback {
    final MallReceiveAddressListActivity activity;

    MallReceiveAddressLoginListener(MallReceiveAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatus(String status) {
        if ("login_success".equals(status)) {
            activity.loadReceiverData();
        }
    }
}
