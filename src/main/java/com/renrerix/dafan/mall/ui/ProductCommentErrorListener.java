/*
 * Drops failed product comment requests. onErrorResponse is empty, so the comment fragment keeps
 * whatever it showed before.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProductCommentErrorListener implements Response.ErrorListener {
    final MallGoodsCommentFragment fragment;

    ProductCommentErrorListener(final MallGoodsCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Do Nothing
    }
}
