/*
 * Sends the cancel-order request through the order detail activity whenever the dialog this
 * listener is attached to is dismissed.
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.dialog.OnDismissListener;

class CancelOrderDialogCallback implements OnDismissListener {
    final MallOrderDetailActivity activity;

    CancelOrderDialogCallback(MallOrderDetailActivity mallOrderDetailActivity) {
        activity = mallOrderDetailActivity;
    }

    @Override
    public void onDismiss() {
        activity.cancelOrderRequest();
    }
}
