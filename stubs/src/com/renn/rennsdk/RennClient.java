/*
 * Stand-in for the Renren SDK (a sign-in service that is not rebuilt). The service can't be reached from here: a login answers its listener's onLoginCanceled
 * and leaves no token.
 */
package com.renn.rennsdk;

import android.app.Activity;
import android.content.Context;

public class RennClient {

    public interface LoginListener {
        void onLoginSuccess();

        void onLoginCanceled();
    }

    private LoginListener loginListener;

    private RennClient() {
    }

    public static RennClient getInstance(Context context) {
        return new RennClient();
    }

    public void init(String appId, String apiKey, String secretKey) {
    }

    public void setScope(String scope) {
    }

    public void setLoginListener(LoginListener listener) {
        loginListener = listener;
    }

    public void login(Activity activity) {
        if (loginListener != null) {
            loginListener.onLoginCanceled();
        }
    }

    public AccessToken getAccessToken() {
        return null;
    }

    public Long getUid() {
        return null;
    }
}
