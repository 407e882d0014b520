/*
 * Receives a failed product-parameter request for the fragment; the error callback takes no
 * action, so the fragment is not told of the failure.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProductParamsErrorListener implements Response.ErrorListener {
    final MallGoodsParamsFragment fragment;

    ProductParamsErrorListener(MallGoodsParamsFragment mallGoodsParamsFragment) {
        fragment = mallGoodsParamsFragment;
    }

    public void onErrorResponse(VolleyError error) {
    }
}
