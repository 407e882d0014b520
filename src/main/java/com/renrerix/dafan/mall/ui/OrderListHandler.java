package com.renrerix.dafan.mall.ui;

import android.os.Handler;
import android.os.Message;

import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ToastUtil;

class OrderListHandler extends Handler {
    final MallOrderListFragment fragment;

    OrderListHandler(MallOrderListFragment mallOrderListFragment) {
        fragment = mallOrderListFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        // MSG_UP_TO_REFRESH completes the list view's refresh and shows the pull-up tip toast. Other
        // message codes are ignored.
        case MallOrderListFragment.MSG_UP_TO_REFRESH:
            fragment.mOrderListView.onRefreshComplete();
            ToastUtil.showToast(fragment.getActivity(), R.string.pull_up_To_tip);
            break;
        }
    }
}
