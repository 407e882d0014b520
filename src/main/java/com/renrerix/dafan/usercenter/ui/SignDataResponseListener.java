/*
 * Volley calls onResponse with the parsed JSON reply of the calendar request, and the listener
 * passes it unchanged to the activity it was built with.
 */
package com.renrerix.dafan.usercenter.ui;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Forwards the sign-in calendar reply to SignInActivity.handleSignResponse.
 */
class SignDataResponseListener implements Response.Listener<JSONObject> {

    final SignInActivity activity;

    SignDataResponseListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        activity.handleSignResponse(response);
    }
}
