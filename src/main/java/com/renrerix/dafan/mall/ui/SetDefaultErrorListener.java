/*
 * On a failed set-default request, redraws the address rows from the unchanged data so they show
 * the earlier default.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SetDefaultErrorListener implements Response.ErrorListener {

    final MallReceiveAddressAdapter adapter;

    SetDefaultErrorListener(MallReceiveAddressAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.adapter.notifyDataSetChanged();
    }
}
