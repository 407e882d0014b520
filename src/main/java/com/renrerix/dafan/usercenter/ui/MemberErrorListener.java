/*
 * Volley error callback tied to a UserCenterActivity. onErrorResponse ignores the VolleyError, so
 * a failed request leaves that screen as it was.
 */
package com.renrerix.dafan.usercenter.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MemberErrorListener implements Response.ErrorListener {

    final UserCenterActivity activity;

    MemberErrorListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // nothing
    }
}
