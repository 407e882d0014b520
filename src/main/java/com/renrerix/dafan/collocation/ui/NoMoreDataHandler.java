package com.renrerix.dafan.collocation.ui;

import android.os.Handler;
import android.os.Message;

import com.renrerix.dafan.util.ToastUtil;

class NoMoreDataHandler extends Handler {

    final CollocationMainActivity activity;

    NoMoreDataHandler(CollocationMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // MSG_LAST_PAGE is applied to the list and grid views together, then the no-more-data
            // toast is shown.
            case CollocationMainActivity.MSG_LAST_PAGE:
                activity.mPullToRefreshListView.onRefreshComplete();
                activity.mPullToRefreshGridView.onRefreshComplete();
                ToastUtil.showToast(activity, "无更多数据");
                break;
            default:
                break;
        }
    }
}
