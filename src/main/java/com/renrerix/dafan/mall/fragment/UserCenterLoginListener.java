/*
 * After a login attempt, reloads the user center's member data only when the status equals
 * "login_success". Any other status, null included, does nothing.
 */
package com.renrerix.dafan.mall.fragment;

import com.renrerix.dafan.network.ResultCallback;

class UserCenterLoginListener implements ResultCallback {

    final UserCenterFragment userCenterFragment;

    UserCenterLoginListener(UserCenterFragment userCenterFragment) {
        this.userCenterFragment = userCenterFragment;
    }

    @Override
    public void onStatus(String status) {
        if ("login_success".equals(status)) {
            userCenterFragment.loadMemberData();
        }
    }
}
