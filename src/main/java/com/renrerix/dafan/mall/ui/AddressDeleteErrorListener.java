/*
 * Volley error callback for an address delete that takes no action, so a failed delete leaves the
 * row and its data in place.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AddressDeleteErrorListener implements Response.ErrorListener {

    final MallReceiveAddressAdapter adapter;

    AddressDeleteErrorListener(MallReceiveAddressAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
