/*
 * Repeats the collocation list load after a forced login: when the login manager reports
 * login_success it reloads with the same refresh mode the original listener was given; any other
 * status triggers nothing.
 */
package com.renrerix.dafan.collocation.ui;

import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.network.ResultCallback;
import com.renrerix.dafan.util.Logger;

class CollectionLoginRetryCallback implements ResultCallback {

    final CollectionListResponseListener listener;

    CollectionLoginRetryCallback(CollectionListResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStatus(String status) {
        if ("login_success".equals(status)) {
            Logger.debug(BaseActivity.TAG, "登陆成功");
            listener.activity.loadCollectionListData(listener.refreshMode);
        }
    }
}
