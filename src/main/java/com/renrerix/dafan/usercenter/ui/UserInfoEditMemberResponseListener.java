/*
 * Hands each member data JSON response to the edit activity's handleMemberData, so all parsing and
 * view filling happens there.
 */
package com.renrerix.dafan.usercenter.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class UserInfoEditMemberResponseListener implements Response.Listener<JSONObject>{

    final UserInfoEditActivity activity;
    
    UserInfoEditMemberResponseListener(UserInfoEditActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onResponse(JSONObject response) {
        activity.handleMemberData(response);
    }
    
}
