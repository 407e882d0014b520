/*
 * Runs the Alipay SDK account check and posts its boolean result to the activity's handler with
 * what 2, the case PayResultHandler shows as a toast.
 */
package com.renrerix.dafan.mall.ui;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayCheckRunnable implements Runnable {
    final MallOrderCreateActivity activity;

    AlipayCheckRunnable(MallOrderCreateActivity activity) {
        this.activity = activity;
    }

    public void run() {
        boolean result = new PayTask(activity).checkAccountIfExist();
        Message msg = new Message();
        msg.what = 2;
        msg.obj = result;
        activity.mHandler.sendMessage(msg);
    }
}
