/*
 * Volley error listener whose onErrorResponse has an empty body, so a failure brings no toast,
 * reload or dialog change.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MallAfterSaleErrorListener implements Response.ErrorListener {
    final ShoppingCartAdapter adapter;

    MallAfterSaleErrorListener(final ShoppingCartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Do Nothing
    }
}
