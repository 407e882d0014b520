package com.renrerix.dafan.mall.fragment;

import com.renrerix.dafan.network.ResultCallback;

class MallClassifyLoginListener implements ResultCallback {

    final MallClassifyFragment classifyFragment;

    MallClassifyLoginListener(MallClassifyFragment classifyFragment) {
        this.classifyFragment = classifyFragment;
    }

    /**
     * Reloads tag data only on the exact status "login_success"; any other status, null included,
     * is ignored.
     */
    @Override
    public void onStatus(String status) {
        if ("login_success".equals(status)) {
            classifyFragment.loadTagEntityData();
        }
    }
}
