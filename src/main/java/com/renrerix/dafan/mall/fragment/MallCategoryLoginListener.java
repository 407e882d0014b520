package com.renrerix.dafan.mall.fragment;

import com.renrerix.dafan.network.ResultCallback;

class MallCategoryLoginListener implements ResultCallback {

    final MallCategoryFragment categoryFragment;

    MallCategoryLoginListener(MallCategoryFragment categoryFragment) {
        this.categoryFragment = categoryFragment;
    }

    /**
     * Reloads categories only on the exact status "login_success"; any other status, null
     * included, is ignored.
     */
    @Override
    public void onStatus(String status) {
        if ("login_success".equals(status)) {
            categoryFragment.loadProductCategoryData();
        }
    }
}
