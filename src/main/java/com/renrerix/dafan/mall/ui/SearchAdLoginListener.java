/*
 * After login, loads the search ads only when the status is login_success; other statuses do
 * nothing.
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.network.ResultCallback;

class SearchAdLoginListener implements ResultCallback {

    final MallSearchActivity activity;

    SearchAdLoginListener(MallSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatus(String status) {
        if ("login_success".equals(status)) {
            activity.loadAdData();
        }
    }
}
