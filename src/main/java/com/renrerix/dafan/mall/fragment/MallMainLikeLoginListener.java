/*
 * After a login attempt, retries loading the liked-product list only when the status equals
 * "login_success". Any other status, null included, does nothing.
 */
package com.renrerix.dafan.mall.fragment;

import com.renrerix.dafan.network.ResultCallback;

class MallMainLikeLoginListener implements ResultCallback {

    final MallMainFragment mainFragment;

    MallMainLikeLoginListener(MallMainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onStatus(String status) {
        if ("login_success".equals(status)) {
            mainFragment.loadLikeProductList();
        }
    }
}
