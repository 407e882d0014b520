/*
 * Casts a Volley response to JSONObject and passes it to
 * CollocationDemandPublishActivity.handleStyleTagResponse, which does all parsing; a response of
 * any other type fails the cast.
 */
package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

class StyleTagResponseListener implements Listener {
    final CollocationDemandPublishActivity activity;

    StyleTagResponseListener(CollocationDemandPublishActivity activity) {
        this.activity = activity;
    }

    public void onStyleTagResponse(JSONObject response) {
        activity.handleStyleTagResponse(response);
    }

    @Override
    public void onResponse(Object response) {
        onStyleTagResponse((JSONObject) response);
    }
}
