/*
 * Broadcast receiver held by MallReceiveAddressListActivity. Every intent it gets, whatever its
 * action or extras, calls loadReceiverData to fetch the address list again.
 */
package com.renrerix.dafan.mall.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** A saved address reloads the list. */
class MallReceiveAddressReceiver extends BroadcastReceiver {
    final MallReceiveAddressListActivity activity;

    MallReceiveAddressReceiver(MallReceiveAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.loadReceiverData();
    }
}
