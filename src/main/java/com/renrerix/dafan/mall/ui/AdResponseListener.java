/*
 * Volley success callback that hands the search ad response to the activity's handleAdResponse.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class AdResponseListener implements Response.Listener {

    final MallSearchActivity activity;

    AdResponseListener(MallSearchActivity activity) {
        this.activity = activity;
    }

    public void handleSearchAdResponse(JSONObject jsonObject) {
        this.activity.handleAdResponse(jsonObject);
    }

    @Override
    public void onResponse(Object response) {
        // The request must deliver a JSONObject; any other type makes this cast throw
        // ClassCastException.
        handleSearchAdResponse((JSONObject) response);

    }

}
