/*
 * Logs each received action, and on the list-update action refreshes the order data of the first
 * fragment of the order list screen.
 */
package com.renrerix.dafan.mall.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renrerix.dafan.util.Logger;

class OrderListUpdateReceiver extends BroadcastReceiver {
    final MallOrderListActivity activity;

    OrderListUpdateReceiver(MallOrderListActivity mallOrderListActivity) {
        activity = mallOrderListActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug(MallOrderListActivity.TAG, intent.getAction());
        // Only the fragment at index 0 is refreshed, whichever page is currently showing, and it
        // must be a MallOrderListFragment.
        if ("com.renrerix.dafan.order.list.update.receiver".equals(intent.getAction())) {
            ((MallOrderListFragment) activity.mFragments.get(0))
                    .refreshOrderData();
        }
    }
}
