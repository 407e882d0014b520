/*
 * Hands the Volley JSON reply to a collect request unchanged to
 * MallGoodsDetailActivity.handleColloectReaponse, which does the parsing. onResponse only
 * delegates through handleCollectResponse.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class ProductCollectResponseListener implements Response.Listener<JSONObject> {
    final MallGoodsDetailActivity activity;

    ProductCollectResponseListener(final MallGoodsDetailActivity activity) {
        this.activity = activity;
    }


    public void handleCollectResponse(JSONObject jsResponse) {
        activity.handleColloectReaponse(jsResponse);
    }

    @Override
    public void onResponse(JSONObject response) {
        handleCollectResponse(response);
    }
}
