/*
 * Handles the server's reply to a cancel-order request from the order detail screen, checking the
 * success field first and the status field only when success is neither 1 nor 0.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Intent;

import com.android.volley.Response;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class CancelOrderResponseListener implements Response.Listener<JSONObject> {
    final MallOrderDetailActivity activity;

    CancelOrderResponseListener(MallOrderDetailActivity mallOrderDetailActivity) {
        activity = mallOrderDetailActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleCancelResponse(response);
    }

    public void handleCancelResponse(JSONObject response) {
        if ("1".equals(response.optString("success"))) {
            // On success, the list-update broadcast lets a registered order list refresh, the
            // order list screen opens with update_data set, and the detail itself reloads.
            activity.mLocalBroadcastManager.sendBroadcast(new Intent("com.renrerix.dafan.order.list.update.receiver"));
            Intent intent = new Intent(activity, MallOrderListActivity.class);
            intent.putExtra("update_data", true);
            DialogUtil.startIntent(activity, intent);
            activity.loadOrderDetail();
        } else if ("0".equals(response.optString("success"))) {
            ToastUtil.showToast(activity, "取消订单失败");
        } else if ("un_login".equals(response.optString("status"))) {
            LoginManager loginManager = LoginManager.getInstance(activity);
            loginManager.login();
            loginManager.setCallback(new CancelOrderLoginCallback(
                    CancelOrderResponseListener.this));
        }
    }
}
