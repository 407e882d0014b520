/*
 * Volley success callback whose handler does nothing, so the response is dropped; the cast still
 * needs a JSONObject or it throws.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class ShopEmptyResponseListener implements Response.Listener {
    final MallShopActivity activity;

    ShopEmptyResponseListener(MallShopActivity mallShopActivity) {
        this.activity = mallShopActivity;
    }

    public void handleEmptyResponse(JSONObject response) {
    }

    @Override
    public void onResponse(Object response) {
        handleEmptyResponse((JSONObject) response);
    }
}
