/*
 * Passes the order position stored as an Integer in the receive dialog's tag to the group
 * adapter's confirmReceive once the user confirms.
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.dialog.OnConfirmListener;

class ReceiveConfirmDialogCallback implements OnConfirmListener {
    final MallOrderListFragment fragment;

    ReceiveConfirmDialogCallback(MallOrderListFragment mallOrderListFragment) {
        fragment = mallOrderListFragment;
    }

    @Override
    public void onConfirm() {
        fragment.mMallMyOrderGroupAdapter.confirmReceive((Integer) fragment.mReceiveConfirmDialog
                .getTag());
    }
}
