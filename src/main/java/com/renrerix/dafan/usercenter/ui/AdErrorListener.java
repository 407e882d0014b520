/*
 * Volley error callback tied to a SignInRewardActivity. onErrorResponse ignores the VolleyError,
 * so a failed request leaves the activity as it was.
 */
package com.renrerix.dafan.usercenter.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AdErrorListener implements Response.ErrorListener {

    final SignInRewardActivity activity;

    AdErrorListener(SignInRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // nothing
    }
}
