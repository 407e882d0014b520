/*
 * After a login prompt, sends the collect request again on the goods detail screen when the status
 * is login_success; any other status does nothing.
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.network.ResultCallback;

class ProductCollectLoginListener implements ResultCallback {
    final MallGoodsDetailActivity activity;

    ProductCollectLoginListener(final MallGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatus(String status) {
        if ("login_success".equals(status)) {
            activity.collectProductRequest();
        }
    }
}
