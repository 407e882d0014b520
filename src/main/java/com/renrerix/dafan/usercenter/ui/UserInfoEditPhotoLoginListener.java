/*
 * Login callback used in the edit flow. On login_success it calls putMemberInfoToServer, which
 * sends the member info rather than the photo.
 */
package com.renrerix.dafan.usercenter.ui;

import com.renrerix.dafan.network.ResultCallback;

class UserInfoEditPhotoLoginListener implements ResultCallback{

    final UserInfoEditActivity activity;
    
    UserInfoEditPhotoLoginListener(UserInfoEditActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onStatus(String type) {
        if ("login_success".equals(type)) {
            activity.putMemberInfoToServer();
        }
        
    }

}
