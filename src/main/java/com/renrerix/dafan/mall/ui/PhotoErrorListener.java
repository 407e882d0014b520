/*
 * Error callback for the goods photo request of MallGoodsDetailsFragment; its handler body is
 * empty, so a failure leaves the fragment unchanged.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PhotoErrorListener implements Response.ErrorListener {
    final MallGoodsDetailsFragment fragment;

    PhotoErrorListener(MallGoodsDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
