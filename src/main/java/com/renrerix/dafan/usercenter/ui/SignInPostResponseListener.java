package com.renrerix.dafan.usercenter.ui;

import com.android.volley.Response;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.network.ResultCallback;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

/**
 * The sign-in reply: on "success" the calendar reloads and shows today signed; on "un_login" a
 * login runs and the sign-in is sent again; otherwise today was signed already.
 */
class SignInPostResponseListener implements Response.Listener<JSONObject>, ResultCallback {

    final SignInActivity activity;
    final int position;

    SignInPostResponseListener(SignInActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResponse(JSONObject response) {
        if ("success".equals(response.optString("status"))) {
            activity.loadSignData();
        } else if ("un_login".equals(response.optString("status"))) {
            LoginManager manager = LoginManager.getInstance(activity);
            manager.login();
            manager.setCallback(this);
        } else {
            ToastUtil.showToast(activity, "今天已经签到过了");
        }
    }

    @Override
    public void onStatus(String status) {
        if ("login_success".equals(status)) {
            activity.postSignIn(position);
        }
    }
}
