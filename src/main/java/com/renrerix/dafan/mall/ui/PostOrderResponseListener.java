/*
 * Passes a successful post-order JSON response from Volley to the activity's
 * handlePostOrderResponse; onResponse only delegates to deliverPostOrder.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class PostOrderResponseListener implements Response.Listener<JSONObject> {
    final MallOrderCreateActivity activity;

    PostOrderResponseListener(MallOrderCreateActivity activity) {
        this.activity = activity;
    }

    public void deliverPostOrder(JSONObject response) {
        activity.handlePostOrderResponse(response);
    }

    public void onResponse(JSONObject response) {
        deliverPostOrder(response);
    }
}
