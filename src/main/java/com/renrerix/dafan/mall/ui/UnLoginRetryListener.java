package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.network.ResultCallback;

/**
 * Reloads the product detail when the login callback reports un_login. All other statuses are
 * ignored.
 */
class UnLoginRetryListener implements ResultCallback {
    final ProductDetailResponseListener parent;

    UnLoginRetryListener(ProductDetailResponseListener activity) {
        parent = activity;
    }

    @Override
    public void onStatus(String status) {
        if ("un_login".equals(status)) {
            parent.archive.loadProductDetailData();
        }
    }
}
