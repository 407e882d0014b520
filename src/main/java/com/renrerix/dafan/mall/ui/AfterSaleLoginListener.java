/*
 * After a login_success status, sends the refund request for the first entry of the activity's
 * order item list; other statuses are ignored, and an empty list throws.
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.network.ResultCallback;

class AfterSaleLoginListener implements ResultCallback {
    final MallAfterSaleActivity activity;

    AfterSaleLoginListener(MallAfterSaleActivity mallAfterSaleActivity) {
        activity = mallAfterSaleActivity;
    }

    @Override
    public void onStatus(String status) {
        if ("login_success".equals(status)) {
            activity.postRefundRequest(activity.mOrderItemsEntityList.get(0));
        }
    }
}
