/*
 * Receives the results posted by the Alipay runnables and reports them to the user with toasts.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.renrerix.dafan.mall.alipay.PayResult;
import com.renrerix.dafan.util.DialogUtil;

class PayResultHandler extends Handler {
    final MallOrderCreateActivity activity;

    PayResultHandler(MallOrderCreateActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            // what 1 carries the pay result string. Status 9000 shows a success toast, 8000 a
            // pending-confirmation toast and any other status a failure toast. In every case the
            // order list is opened and this activity finishes.
            case 1:
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.parseResult();
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                }
                Intent intent = new Intent(activity, MallOrderListActivity.class);
                DialogUtil.startIntent(activity, intent);
                activity.finish();
                return;
            case 2:
                // what 2 carries the account check result, which is shown as it is.
                Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                return;
            default:
        }
    }
}
