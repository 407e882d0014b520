/*
 * Passes a successful product-parameter JSON response from Volley to the fragment's
 * handleProductParamsResponse; onResponse does nothing more than call deliverParams.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class ProductParamsResponseListener implements Response.Listener<JSONObject> {
    final MallGoodsParamsFragment fragment;

    ProductParamsResponseListener(MallGoodsParamsFragment mallGoodsParamsFragment) {
        fragment = mallGoodsParamsFragment;
    }

    public void deliverParams(JSONObject response) {
        fragment.handleProductParamsResponse(response);
    }

    public void onResponse(JSONObject response) {
        deliverParams(response);
    }
}
