package com.renrerix.dafan.usercenter.ui;

import com.android.volley.Response;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

/**
 * The sign-in reply: on "success" the calendar reloads and shows today signed; otherwise today was
 * signed already.
 */
class SignInPostResponseListener implements Response.Listener<JSONObject> {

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
        } else {
            ToastUtil.showToast(activity, "今天已经签到过了");
        }
    }
}
