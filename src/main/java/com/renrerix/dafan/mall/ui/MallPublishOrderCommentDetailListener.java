/*
 * Success callback of the order-detail request. It passes the JSON reply unchanged to
 * MallPublishOrderCommentActivity.handleOrderDetailResponse, which reads the reply and updates the
 * screen.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class MallPublishOrderCommentDetailListener implements Response.Listener<JSONObject> {
    final MallPublishOrderCommentActivity activity;

    MallPublishOrderCommentDetailListener(MallPublishOrderCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        activity.handleOrderDetailResponse(response);
    }
}
