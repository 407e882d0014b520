package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.network.ResultCallback;

/**
 * Reloads the product detail when the login callback reports login_success. All other statuses
 * are ignored.
 */
class UnLoginRetryListener implements ResultCallback {
    final ProductDetailResponseListener parent;

    UnLoginRetryListener(ProductDetailResponseListener listener) {
        parent = listener;
    }

    @Override
    public void onStatus(String status) {
        if ("login_success".equals(status)) {
            parent.activity.loadProductDetailData();
        }
    }
}
