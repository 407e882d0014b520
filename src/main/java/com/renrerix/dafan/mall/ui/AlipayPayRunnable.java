/*
 * Runs an Alipay SDK payment for the given order info string and posts the returned result string
 * to the activity's handler with what 1, which PayResultHandler parses.
 */
package com.renrerix.dafan.mall.ui;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable implements Runnable {
    final MallOrderCreateActivity activity;
    final String payOrderInfo;

    AlipayPayRunnable(MallOrderCreateActivity activity, String info) {
        this.activity = activity;
        payOrderInfo = info;
    }

    public void run() {
        String str = new PayTask(activity).pay(payOrderInfo);
        Message message = new Message();
        message.what = 1;
        message.obj = str;
        activity.mHandler.sendMessage(message);
    }
}
