/*
 * Volley error callback for MallMainFragment's ad request; it keeps the fragment, but its handler
 * is empty, so an error changes nothing.
 */
package com.renrerix.dafan.mall.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MallAdErrorListener implements Response.ErrorListener {
    final MallMainFragment fragment;

    MallAdErrorListener(MallMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
