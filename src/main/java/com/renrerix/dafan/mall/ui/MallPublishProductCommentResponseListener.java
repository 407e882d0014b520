/*
 * Success callback of the product-comment request. It forwards the JSON reply unchanged to
 * MallPublishProductCommentActivity.handleProductCommentResponse, which reads it.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class MallPublishProductCommentResponseListener implements Response.Listener<JSONObject> {
    final MallPublishProductCommentActivity activity;

    MallPublishProductCommentResponseListener(MallPublishProductCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        activity.handleProductCommentResponse(response);
    }
}
