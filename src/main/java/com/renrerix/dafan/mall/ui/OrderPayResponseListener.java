/*
 * Passes a successful order-pay JSON response from Volley to the activity's
 * handleOrderPayResponse; onResponse only delegates to deliverPayResult.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class OrderPayResponseListener implements Response.Listener<JSONObject> {
    final MallOrderCreateActivity activity;

    OrderPayResponseListener(MallOrderCreateActivity activity) {
        this.activity = activity;
    }

    public void deliverPayResult(JSONObject response) {
        activity.handleOrderPayResponse(response);
    }

    public void onResponse(JSONObject response) {
        deliverPayResult(response);
    }
}
