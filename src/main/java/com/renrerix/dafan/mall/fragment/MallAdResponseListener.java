/*
 * Volley success callback that hands each JSON reply unchanged to
 * MallMainFragment.handleMallAdResponse, which decides what to do with it.
 */
package com.renrerix.dafan.mall.fragment;

import com.android.volley.Response;

import org.json.JSONObject;

class MallAdResponseListener implements Response.Listener<JSONObject> {
    final MallMainFragment fragment;

    MallAdResponseListener(MallMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        fragment.handleMallAdResponse(response);
    }
}
