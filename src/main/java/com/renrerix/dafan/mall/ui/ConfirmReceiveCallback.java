/*
 * Shows the loading dialog before sending the confirm-receive request, so the response and error
 * handlers have a dialog to close afterwards.
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.dialog.OnConfirmListener;
import com.renrerix.dafan.util.DialogUtil;

class ConfirmReceiveCallback implements OnConfirmListener {
    final MallOrderDetailActivity activity;

    ConfirmReceiveCallback(MallOrderDetailActivity mallOrderDetailActivity) {
        activity = mallOrderDetailActivity;
    }

    @Override
    public void onConfirm() {
        DialogUtil.showDialog(activity.mLoadingDialog);
        activity.confirmReceiveRequest();
    }
}
