/*
 * Turns the server's reply to the extend-receiving request into feedback on the order detail
 * screen: a success field of 1 or 0 closes the loading dialog and shows a sent or failed toast.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class ExtendReceivingResponseListener implements Response.Listener<JSONObject> {
    final MallOrderDetailActivity activity;

    ExtendReceivingResponseListener(MallOrderDetailActivity mallOrderDetailActivity) {
        activity = mallOrderDetailActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleExtendResponse(response);
    }

    public void handleExtendResponse(JSONObject response) {
        if ("1".equals(response.optString("success"))) {
            DialogUtil.dismissDialog(activity.mLoadingDialog);
            ToastUtil.showToast(activity, "延长收货发送成功");
        } else if ("0".equals(response.optString("success"))) {
            DialogUtil.dismissDialog(activity.mLoadingDialog);
            ToastUtil.showToast(activity, "延长收货发送失败");
        } else if ("un_login".equals(response.optString("status"))) {
            LoginManager loginManager = LoginManager.getInstance(activity);
            loginManager.login();
            loginManager.setCallback(new ExtendReceivingLoginCallback(
                    ExtendReceivingResponseListener.this));
        }
    }
}
