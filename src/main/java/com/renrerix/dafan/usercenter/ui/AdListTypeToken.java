package com.renrerix.dafan.usercenter.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The error listener of the sign-in screen's ad request: errors leave the ads empty.
 */
class AdListTypeToken implements Response.ErrorListener {

    final SignInActivity activity;

    AdListTypeToken(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // nothing
    }
}
