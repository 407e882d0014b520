/*
 * Volley error callback tied to the product selector dialog. Its handler leaves both the dialog
 * and the error untouched.
 */
package com.renrerix.dafan.dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProductErrorListener implements Response.ErrorListener {

    final ProductSelectorDialog dialog;

    ProductErrorListener(ProductSelectorDialog _dialog){
        dialog = _dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
