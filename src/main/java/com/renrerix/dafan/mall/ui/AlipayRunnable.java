/*
 * Runs the Alipay PayTask with the given order info and posts the returned string to the
 * activity's mHandler as a message with what 1, which brings the result to the handler's thread.
 */
package com.renrerix.dafan.mall.ui;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayRunnable implements Runnable {

    final MallSelectPayementActivity activity;
    final String payInfo;

    AlipayRunnable(MallSelectPayementActivity mallSelectPayementActivity, String payInfo) {
        this.activity = mallSelectPayementActivity;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
// 构造PayTask 对象
        PayTask payTask = new PayTask(activity);
// 调用支付接口
        String result = payTask.pay(payInfo);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.mHandler.sendMessage(msg);
    }
}
