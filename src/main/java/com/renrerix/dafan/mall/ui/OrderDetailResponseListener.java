/*
 * Passes the order-detail JSON reply unchanged to the detail activity, which parses and shows it;
 * onResponse and handleResponse both lead there.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class OrderDetailResponseListener implements Response.Listener<JSONObject> {
    final MallOrderDetailActivity activity;

    OrderDetailResponseListener(MallOrderDetailActivity mallOrderDetailActivity) {
        activity = mallOrderDetailActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        activity.handleOrderDetailResponse(response);
    }
}
