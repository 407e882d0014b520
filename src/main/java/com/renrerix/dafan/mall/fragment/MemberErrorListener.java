/*
 * Volley error callback for UserCenterFragment's member request; it keeps the fragment, but its
 * handler is empty, so a failed request changes nothing.
 */
package com.renrerix.dafan.mall.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MemberErrorListener implements Response.ErrorListener {
    final UserCenterFragment fragment;

    MemberErrorListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
