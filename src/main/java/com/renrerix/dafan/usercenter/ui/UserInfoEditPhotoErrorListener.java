package com.renrerix.dafan.usercenter.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UserInfoEditPhotoErrorListener implements Response.ErrorListener{

    final UserInfoEditActivity activity;
    
    UserInfoEditPhotoErrorListener(UserInfoEditActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
    }

}
