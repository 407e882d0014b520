/*
 * Volley error callback tied to a SignInRewardActivity. onErrorResponse ignores the VolleyError,
 * so a failed request leaves the activity untouched.
 */
package com.renrerix.dafan.usercenter.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SignInErrorListener implements Response.ErrorListener {

    final SignInRewardActivity activity;

    SignInErrorListener(SignInRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // nothing
    }
}
