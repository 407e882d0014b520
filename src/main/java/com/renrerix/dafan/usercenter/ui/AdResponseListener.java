/*
 * Volley success callback that casts the response to a JSONObject and passes it straight to the
 * activity's handleAdResponse, adding no checks of its own.
 */
package com.renrerix.dafan.usercenter.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class AdResponseListener implements Response.Listener {

    final SignInRewardActivity activity;

    AdResponseListener(SignInRewardActivity activity) {
        this.activity = activity;
    }

    public void dispatchAdResponse(JSONObject response) {
        activity.handleAdResponse(response);
    }

    @Override
    public void onResponse(Object response) {
       // The request must deliver a JSONObject; any other type makes this cast throw
       // ClassCastException before the activity sees it.
       dispatchAdResponse((JSONObject) response);
    }
}
