/*
 * Handles the outcome of a payment attempt. It parses the result string and toasts success,
 * pending or failure, then tells order lists to refresh. It sets an OK result for the caller when
 * needed and closes the payment screen.
 */
package com.renrerix.dafan.mall.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.renrerix.dafan.mall.alipay.PayResult;

class AlipayResultHandler extends Handler {
    final MallSelectPayementActivity activity;

    AlipayResultHandler(MallSelectPayementActivity paramMallSelectPayementActivity) {
        this.activity = paramMallSelectPayementActivity;
    }

    @Override
    public void handleMessage(Message paramMessage) {
        switch (paramMessage.what) {
            // Only messages with what 1, the code AlipayRunnable posts, are handled; all others
            // are dropped.
            default:
                return;
            case 1:
                PayResult localPayResult1 = new PayResult((String) paramMessage.obj);
                localPayResult1.getResult();
                String str1 = localPayResult1.getResultStatus();
                if (TextUtils.equals(str1, "9000")) {
                    Toast.makeText(this.activity, "支付成功", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.equals(str1, "8000")) {
                    Toast.makeText(this.activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this.activity, "支付失败", Toast.LENGTH_SHORT).show();
                }
                // Sent whatever the outcome, so order lists refresh even after a failed or pending
                // payment.
                this.activity.mLocalBroadcastManager.sendBroadcast(new Intent("com.renrerix.dafan.order.list.update.receiver"));
                // When the payment screen was opened from the order detail page, the result is set
                // before finish so that it reaches the caller.
                if (MallOrderDetailActivity.TAG.equals(this.activity.mSource)) {
                    Intent localIntent = new Intent(this.activity, MallGoodsDetailActivity.class);
                    this.activity.setResult(Activity.RESULT_OK, localIntent);
                }
                this.activity.finish();
        }
    }
}
