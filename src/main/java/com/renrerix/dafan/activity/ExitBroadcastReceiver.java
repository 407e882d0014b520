/*
 * Broadcast receiver for a BaseActivity that finishes that activity only when the action is the
 * app-exit action; any other action is ignored.
 */
package com.renrerix.dafan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ExitBroadcastReceiver extends BroadcastReceiver {
    final BaseActivity activity;

    ExitBroadcastReceiver(BaseActivity baseActivity) {
        super();
        this.activity = baseActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The constant is the receiver of equals, so a null action yields false instead of
        // throwing.
        if ("com.renrerix.dafan.exit_app".equals(intent.getAction())) {
            activity.finish();
        }
    }
}
