/*
 * Volley success callback that passes the liked-products JSON response unchanged to the main
 * fragment's handleLikeProductData.
 */
package com.renrerix.dafan.mall.fragment;

import com.android.volley.Response;

import org.json.JSONObject;

class MallMainLikeResponseListener implements Response.Listener<JSONObject> {

    final MallMainFragment mainFragment;

    MallMainLikeResponseListener(MallMainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        mainFragment.handleLikeProductData(response);
    }
}
