/*
 * Login callback for the product-comment screen. Only a "login_success" status posts the product
 * comment request again; any other status, null included, is ignored.
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.network.ResultCallback;

class MallPublishProductCommentLoginListener implements ResultCallback {
    final MallPublishProductCommentActivity activity;

    MallPublishProductCommentLoginListener(MallPublishProductCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatus(String status) {
        if ("login_success".equals(status)) {
            activity.postProductCommentRequest();
        }
    }
}
