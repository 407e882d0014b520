/*
 * Volley error callback for the order pay request that takes no action; a failure leaves the
 * payment screen as it is.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OrderPayErrorListener implements Response.ErrorListener {


    final MallSelectPayementActivity activity;


    OrderPayErrorListener(MallSelectPayementActivity paramMallSelectPayementActivity) {
        this.activity = paramMallSelectPayementActivity;

    }

    @Override
    public void onErrorResponse(VolleyError paramVolleyError) {
    }

}
