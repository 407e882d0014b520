package com.renrerix.dafan.mall.fragment;

import com.renrerix.dafan.network.ResultCallback;
import com.renrerix.dafan.util.DialogUtil;

class MallCategoryLoginListener implements ResultCallback {

    final MallCategoryFragment categoryFragment;

    MallCategoryLoginListener(MallCategoryFragment categoryFragment) {
        this.categoryFragment = categoryFragment;
    }

    /**
     * Reloads categories only on the exact status "login_success"; any other status, null
     * included, closes the loading dialog.
     */
    @Override
    public void onStatus(String status) {
        if ("login_success".equals(status)) {
            categoryFragment.loadProductCategoryData();
        } else {
            DialogUtil.dismissDialog(categoryFragment.mLoadingDialog);
        }
    }
}
