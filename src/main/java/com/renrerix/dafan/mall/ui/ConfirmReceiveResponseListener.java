package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class ConfirmReceiveResponseListener implements Response.Listener<JSONObject> {
    final MallOrderDetailActivity activity;

    ConfirmReceiveResponseListener(MallOrderDetailActivity mallOrderDetailActivity) {
        activity = mallOrderDetailActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleConfirmResponse(response);
    }

    /**
     * Success "1" closes the loading dialog and reloads the order detail, "0" closes it and shows
     * a failure toast, and status un_login logs in, then resends the request. Success is checked
     * before status; any other response is ignored.
     */
    public void handleConfirmResponse(JSONObject response) {
        if ("1".equals(response.optString("success"))) {
            DialogUtil.dismissDialog(activity.mLoadingDialog);
            activity.loadOrderDetail();
        } else if ("0".equals(response.optString("success"))) {
            DialogUtil.dismissDialog(activity.mLoadingDialog);
            ToastUtil.showToast(activity, "确认收货失败");
        } else if ("un_login".equals(response.optString("status"))) {
            LoginManager loginManager = LoginManager.getInstance(activity);
            loginManager.login();
            loginManager.setCallback(new ConfirmReceiveLoginCallback(
                    ConfirmReceiveResponseListener.this));
        }
    }
}
