/*
 * Success callback of the refund-order request. It hands the JSON reply as it is to
 * MallReFundFragment.handleMallOrderDetailData.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class MallReFundDetailListener implements Response.Listener<JSONObject> {
    final MallReFundFragment fragment;

    MallReFundDetailListener(MallReFundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        fragment.handleMallOrderDetailData(response);
    }
}
