/*
 * Handles the server's reply to the remind-deliver request from the order detail screen: success 1
 * closes the loading dialog and confirms with a toast.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class RemindDeliverResponseListener implements Response.Listener<JSONObject> {
    final MallOrderDetailActivity activity;

    RemindDeliverResponseListener(MallOrderDetailActivity mallOrderDetailActivity) {
        activity = mallOrderDetailActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleRemindResponse(response);
    }

    public void handleRemindResponse(JSONObject response) {
        if ("1".equals(response.optString("success"))) {
            DialogUtil.dismissDialog(activity.mLoadingDialog);
            ToastUtil.showToast(activity, "已经提醒卖家");
        } else if ("0".equals(response.optString("success"))) {

        } else if ("un_login".equals(response.optString("status"))) {
            LoginManager loginManager = LoginManager.getInstance(activity);
            loginManager.login();
            loginManager.setCallback(new RemindDeliverLoginCallback(
                    RemindDeliverResponseListener.this));
        }
    }
}
