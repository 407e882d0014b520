/*
 * Success callback of the order-comment submission. The JSON reply goes as it is to
 * MallPublishOrderCommentActivity.handleOrderCommentResponse to be interpreted.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class MallPublishOrderCommentSubmitListener implements Response.Listener<JSONObject> {
    final MallPublishOrderCommentActivity activity;

    MallPublishOrderCommentSubmitListener(MallPublishOrderCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        activity.handleOrderCommentResponse(response);
    }
}
