package com.renrerix.dafan.mall.fragment;

import com.renrerix.dafan.network.ResultCallback;
import com.renrerix.dafan.util.DialogUtil;

class MallClassifyLoginListener implements ResultCallback {

    final MallClassifyFragment classifyFragment;

    MallClassifyLoginListener(MallClassifyFragment classifyFragment) {
        this.classifyFragment = classifyFragment;
    }

    /**
     * Reloads tag data only on the exact status "login_success"; any other status, null included,
     * closes the loading dialog.
     */
    @Override
    public void onStatus(String status) {
        if ("login_success".equals(status)) {
            classifyFragment.loadTagEntityData();
        } else {
            DialogUtil.dismissDialog(classifyFragment.mLoadIngDialog);
        }
    }
}
