/*
 * Handler for MallReFundFragment. It is built without a Looper, so it runs on the thread that
 * created it, which must have one. MSG_UP_TO_REFRESH is the only message it acts on; any other
 * message is dropped.
 */
package com.renrerix.dafan.mall.ui;

import android.os.Handler;
import android.os.Message;

import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ToastUtil;

/** MSG_UP_TO_REFRESH: the last page was loaded already. */
class MallReFundHandler extends Handler {
    final MallReFundFragment fragment;

    MallReFundHandler(MallReFundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MallReFundFragment.MSG_UP_TO_REFRESH) {
            // The pull-up state ends first, and then the toast tells the user that no more orders
            // remain.
            fragment.mOrderListView.onRefreshComplete();
            ToastUtil.showToast(fragment.getActivity(), R.string.pull_up_To_tip);
        }
    }
}
