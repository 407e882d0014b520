/*
 * Volley success callback that casts the response to a JSONObject and forwards it unchanged to
 * UserCenterActivity.handleMemberData.
 */
package com.renrerix.dafan.usercenter.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class MemberResponseListener implements Response.Listener {

    final UserCenterActivity activity;

    MemberResponseListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    public void handleMemberResponse(JSONObject response) {
        activity.handleMemberData(response);
    }

    @Override
    public void onResponse(Object response) {
        // Only a JSONObject response works here; anything else fails the cast with
        // ClassCastException.
        handleMemberResponse((JSONObject) response);
    }
}
