/*
 * Volley error callback for a shop request that takes no action, leaving the shop screen
 * unchanged.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ShopNoOpErrorListener implements Response.ErrorListener {

    final MallShopActivity activity;

    ShopNoOpErrorListener(MallShopActivity mallShopActivity) {
        this.activity = mallShopActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

}
