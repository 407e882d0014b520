/*
 * After a login attempt, retries loading main page ads only when the status equals
 * "login_success". Any other status, null included, does nothing.
 */
package com.renrerix.dafan.mall.fragment;

import com.renrerix.dafan.network.ResultCallback;

class MallMainAdLoginListener implements ResultCallback {

    final MallMainFragment mainFragment;

    MallMainAdLoginListener(MallMainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onStatus(String status) {
        if ("login_success".equals(status)) {
            mainFragment.loadMallAdData();
        }
    }
}
