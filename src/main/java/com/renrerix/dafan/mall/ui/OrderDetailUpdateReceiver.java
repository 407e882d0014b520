/*
 * Reloads the order detail when the detail-update action arrives; the activity field must be
 * assigned before any such broadcast is received.
 */
package com.renrerix.dafan.mall.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class OrderDetailUpdateReceiver extends BroadcastReceiver {
    MallOrderDetailActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.renrerix.dafan.order.detail.update.receiver".equals(intent.getAction())) {
            activity.loadOrderDetail();
        }
    }
}
