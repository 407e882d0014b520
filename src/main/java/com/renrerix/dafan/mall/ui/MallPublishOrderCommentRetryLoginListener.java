/*
 * Login callback for submitting an order comment. After a "login_success" status it posts the
 * comment request again; any other status, null included, leaves the comment unsent.
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.network.ResultCallback;

class MallPublishOrderCommentRetryLoginListener implements ResultCallback {
    final MallPublishOrderCommentActivity activity;

    MallPublishOrderCommentRetryLoginListener(MallPublishOrderCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatus(String status) {
        if ("login_success".equals(status)) {
            activity.postPublishCommentRequest();
        }
    }
}
