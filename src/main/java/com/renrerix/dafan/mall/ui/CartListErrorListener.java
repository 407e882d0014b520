package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CartListErrorListener implements Response.ErrorListener {
    final ShoppingCartAdapter adapter;

    CartListErrorListener(final ShoppingCartAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Failures of the cart request are ignored; the adapter gets no callback.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        // Do Nothing
    }
}
