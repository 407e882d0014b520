/*
 * Volley success callback that forwards the schedule JSON to the activity's
 * handleOrderScheduleResponse.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class OrderScheduleResponseListener implements Response.Listener {

    final OrderScheduleActivity activity;

    OrderScheduleResponseListener(OrderScheduleActivity orderScheduleActivity) {
        this.activity = orderScheduleActivity;
    }

    public void handleScheduleResponse(JSONObject jsonObject) {
        this.activity.handleOrderScheduleResponse(jsonObject);
    }

    @Override
    public void onResponse(Object response) {
        // The request must deliver a JSONObject, or this cast throws ClassCastException before the
        // activity sees it.
        handleScheduleResponse((JSONObject) response);
    }

}
