/*
 * Delivers the Volley JSON reply for product comments unchanged to
 * MallGoodsCommentFragment.handleProductCommentData. onResponse only calls handleCommentResponse,
 * so both entry points behave the same.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class ProductCommentResponseListener implements Response.Listener<JSONObject> {
    final MallGoodsCommentFragment fragment;

    ProductCommentResponseListener(final MallGoodsCommentFragment fragment) {
        this.fragment = fragment;
    }

    public void handleCommentResponse(JSONObject jsResponse) {
        fragment.handleProductCommentData(jsResponse);
    }

    @Override
    public void onResponse(JSONObject response) {
        handleCommentResponse(response);
    }
}
