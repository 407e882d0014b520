/*
 * Volley success callback that hands each received JSON object directly to the product selector
 * dialog's handleProductResponse.
 */
package com.renrerix.dafan.dialog;

import com.android.volley.Response;

import org.json.JSONObject;

class ProductResponseListener implements Response.Listener<JSONObject> {

    final ProductSelectorDialog dialog;

    ProductResponseListener(ProductSelectorDialog _dialog){
        dialog = _dialog;
    }

    @Override
    public void onResponse(JSONObject o) {
        dialog.handleProductResponse(o);
    }
}
