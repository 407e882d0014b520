package com.renrerix.dafan.mall.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** A product commented on reloads the order, so its item shows as reviewed. */
class MallPublishOrderCommentReceiver extends BroadcastReceiver {
    final MallPublishOrderCommentActivity activity;

    MallPublishOrderCommentReceiver(MallPublishOrderCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.loadOrderDetail();
    }
}
