/*
 * Forwards each member info update response to the edit activity's handlePutMemberResponse, with
 * nothing done here first.
 */
package com.renrerix.dafan.usercenter.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class UserInfoEditPutResponseListener implements Response.Listener<JSONObject>{

    final UserInfoEditActivity activity;
    
    UserInfoEditPutResponseListener(UserInfoEditActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onResponse(JSONObject response) {
        activity.handlePutMemberResponse(response);
    }

}
