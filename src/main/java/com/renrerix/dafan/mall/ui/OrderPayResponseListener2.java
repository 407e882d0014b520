/*
 * Volley success callback for the order pay request: logs the raw JSON at debug level, then passes
 * it to the activity's handleOrderPayResponse.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.util.Logger;

import org.json.JSONObject;

class OrderPayResponseListener2 implements Response.Listener {

    final MallSelectPayementActivity activity;

    OrderPayResponseListener2(MallSelectPayementActivity paramMallSelectPayementActivity) {
        this.activity = paramMallSelectPayementActivity;
    }

    public void handlePayResponse(JSONObject jsonObject) {
        // toString runs before forwarding, so a null response throws here and never reaches the
        // activity.
        Logger.debug(BaseActivity.TAG, jsonObject.toString());
        this.activity.handleOrderPayResponse(jsonObject);
    }

    @Override
    public void onResponse(Object response) {
        handlePayResponse((JSONObject) response);
    }
}
