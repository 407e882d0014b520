/*
 * A Volley success listener for the sign-in screen's ad request. It keeps the activity and passes
 * the reply JSON to handleAdResponse unchanged.
 */
package com.renrerix.dafan.usercenter.ui;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Forwards the sign-in screen's ad reply to SignInActivity.handleAdResponse.
 */
class AdLoginCallback implements Response.Listener<JSONObject> {

    final SignInActivity activity;

    AdLoginCallback(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        activity.handleAdResponse(response);
    }
}
