/*
 * After login, loads the search page's initial data only when the status is login_success; other
 * statuses do nothing.
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.network.ResultCallback;

class SearchInitLoginListener implements ResultCallback {

    final MallSearchActivity activity;

    SearchInitLoginListener(MallSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatus(String status) {
        if ("login_success".equals(status)) {
            activity.initJsonData();
        }
    }
}
