/*
 * Passes a successful order-info JSON response from Volley to the activity's
 * handleOrderInfoResponse; onResponse only delegates to deliverOrderInfo.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class OrderInfoResponseListener implements Response.Listener<JSONObject> {
    final MallOrderCreateActivity activity;

    OrderInfoResponseListener(MallOrderCreateActivity activity) {
        this.activity = activity;
    }

    public void deliverOrderInfo(JSONObject response) {
        activity.handleOrderInfoResponse(response);
    }

    public void onResponse(JSONObject response) {
        deliverOrderInfo(response);
    }
}
