/*
 * When the sign-in request fails, Volley calls onErrorResponse and the listener shows the
 * check-connection toast on its activity; it does nothing else, so no retry follows.
 */
package com.renrerix.dafan.usercenter.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ToastUtil;

/**
 * A sign-in that didn't reach the server.
 */
class SignInPostErrorListener implements Response.ErrorListener {

    final SignInActivity activity;

    SignInPostErrorListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ToastUtil.showToast(activity, R.string.check_net_connect);
    }
}
