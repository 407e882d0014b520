/*
 * Volley error callback for the order schedule request that takes no action, so a failure leaves
 * the schedule list unchanged.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OrderScheduleErrorListener implements Response.ErrorListener {

    final OrderScheduleActivity activity;

    OrderScheduleErrorListener(OrderScheduleActivity orderScheduleActivity) {
        this.activity = orderScheduleActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

}
