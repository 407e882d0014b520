/*
 * Retries a demand publish after the login that an "un_login" reply started. It logs every status
 * it receives. Only "login_success" reposts, through the activity held by the
 * PublishResponseListener that created it.
 */
package com.renrerix.dafan.collocation.ui;

import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.network.ResultCallback;
import com.renrerix.dafan.util.Logger;

class LoginRetryListener implements ResultCallback {
    final PublishResponseListener publishListener;
    LoginRetryListener(PublishResponseListener publishListener) {
        this.publishListener = publishListener;
    }

    @Override
    public void onStatus(String status) {
        Logger.debug(BaseActivity.TAG, status);
        if ("login_success".equals(status)) { //登陆成功，重新发布
            publishListener.activity.postCollocationDataToServer();
        }
    }
}
