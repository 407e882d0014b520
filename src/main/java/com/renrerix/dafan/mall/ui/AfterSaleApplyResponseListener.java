/*
 * Passes the Volley JSON reply to an after-sale apply request unchanged to
 * MallAfterSaleActivity.handleApplyRefunResponse. It keeps no state and does no parsing, so
 * onResponse and handleApplyResponse behave the same.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 申请售后
 */
class AfterSaleApplyResponseListener implements
        Response.Listener<JSONObject> {
    final MallAfterSaleActivity activity;

    AfterSaleApplyResponseListener(final MallAfterSaleActivity activity) {
        this.activity = activity;
    }


    /**
     * 申请退款申请退货
     */
    public void handleApplyResponse(JSONObject jsResponse) {
        activity.handleApplyRefunResponse(jsResponse);
    }

    @Override
    public void onResponse(JSONObject response) {
        handleApplyResponse(response);
    }
}
