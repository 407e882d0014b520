/*
 * Volley error callback for the member data request on the edit screen. Its handler is empty, so a
 * failure changes nothing there.
 */
package com.renrerix.dafan.usercenter.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UserInfoEditErrorListener implements Response.ErrorListener {
    final UserInfoEditActivity activity;
    
    UserInfoEditErrorListener(UserInfoEditActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
