/*
 * Login callback for the refund list. The list loads again only after a "login_success" status;
 * any other status, null included, is ignored.
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.network.ResultCallback;

class MallReFundLoginListener implements ResultCallback {
    final MallReFundFragment fragment;

    MallReFundLoginListener(MallReFundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStatus(String status) {
        if ("login_success".equals(status)) {
            fragment.loadMallRedundListData();
        }
    }
}
