/*
 * Volley success callback that hands each JSON reply unchanged to
 * UserCenterFragment.handleMemberData.
 */
package com.renrerix.dafan.mall.fragment;

import com.android.volley.Response;

import org.json.JSONObject;

class MemberResponseListener implements Response.Listener<JSONObject> {
    final UserCenterFragment fragment;

    MemberResponseListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        fragment.handleMemberData(response);
    }
}
