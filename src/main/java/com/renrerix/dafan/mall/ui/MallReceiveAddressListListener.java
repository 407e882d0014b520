/*
 * Success callback of the address-list request. It forwards the JSON reply unchanged to
 * MallReceiveAddressListActivity.handleReceiverResponse.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class MallReceiveAddressListListener implements Response.Listener<JSONObject> {
    final MallReceiveAddressListActivity activity;

    MallReceiveAddressListListener(MallReceiveAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        activity.handleReceiverResponse(response);
    }
}
