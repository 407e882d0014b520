package com.renrerix.dafan.usercenter.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Calendar load errors are ignored; the calendar keeps what it shows.
 */
class SignDataErrorListener implements Response.ErrorListener {

    final SignInActivity activity;

    SignDataErrorListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // nothing
    }
}
