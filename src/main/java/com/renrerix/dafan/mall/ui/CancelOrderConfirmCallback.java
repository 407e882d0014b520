package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.dialog.OnDismissListener;

class CancelOrderConfirmCallback implements OnDismissListener {
    final MallOrderListFragment fragment;

    CancelOrderConfirmCallback(MallOrderListFragment mallOrderListFragment) {
        fragment = mallOrderListFragment;
    }

    @Override
    public void onDismiss() {
        // the dialog's tag holds the position of the order to cancel
        fragment.mMallMyOrderGroupAdapter.removeOrder((Integer) fragment.mOrderCancelDialog
                .getTag());
    }
}
