/*
 * Passes each photo upload JSON response to the edit activity's handlePostPhotoResponse, which
 * decides what the reply means.
 */
package com.renrerix.dafan.usercenter.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class UserInfoEditPhotoResponseListener implements Response.Listener<JSONObject>{

    final UserInfoEditActivity activity;
    
    UserInfoEditPhotoResponseListener(UserInfoEditActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onResponse(JSONObject response) {
        activity.handlePostPhotoResponse(response);
    }

}
