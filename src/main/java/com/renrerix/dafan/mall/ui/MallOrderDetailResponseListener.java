/*
 * Passes the order-detail JSON reply unchanged to the order list fragment, which owns parsing and
 * display; onResponse and onOrderDetailResponse both lead there.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class MallOrderDetailResponseListener implements Response.Listener<JSONObject> {
    final MallOrderListFragment fragment;

    MallOrderDetailResponseListener(MallOrderListFragment mallOrderListFragment) {
        fragment = mallOrderListFragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        onOrderDetailResponse(response);
    }

    public void onOrderDetailResponse(JSONObject response) {
        fragment.handleMallOrderDetailData(response);
    }
}
