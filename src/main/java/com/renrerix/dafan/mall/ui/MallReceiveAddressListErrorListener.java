/*
 * Error callback of the address-list request on MallReceiveAddressListActivity. It receives the
 * failure and takes no action.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MallReceiveAddressListErrorListener implements Response.ErrorListener {
    final MallReceiveAddressListActivity activity;

    MallReceiveAddressListErrorListener(MallReceiveAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
