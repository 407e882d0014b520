/*
 * Login callback for the order-comment screen. The order detail is loaded again only when the
 * status equals "login_success"; any other status, null included, is ignored.
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.network.ResultCallback;

class MallPublishOrderCommentLoginListener implements ResultCallback {
    final MallPublishOrderCommentActivity activity;

    MallPublishOrderCommentLoginListener(MallPublishOrderCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatus(String status) {
        if ("login_success".equals(status)) {
            activity.loadOrderDetail();
        }
    }
}
