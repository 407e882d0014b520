/*
 * Casts a Volley response to JSONObject and passes it to
 * CollocationDemandPublishActivity.handleOccasionResponse, which does all of the parsing. A
 * response of another type fails the cast.
 */
package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

class OccasionResponseListener implements Listener {
    final CollocationDemandPublishActivity activity;

    OccasionResponseListener(CollocationDemandPublishActivity activity) {
        this.activity = activity;
    }

    public void onOccasionResponse(JSONObject response) {
        activity.handleOccasionResponse(response);
    }

    @Override
    public void onResponse(Object response) {
        onOccasionResponse((JSONObject) response);
    }
}
