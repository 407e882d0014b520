package com.renrerix.dafan.usercenter.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UserInfoEditPutErrorListener implements Response.ErrorListener{

    final UserInfoEditActivity activity;
    
    UserInfoEditPutErrorListener(UserInfoEditActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
    }

}
