/*
 * Volley error callback for a CollocationDemandPublishActivity request; the error is ignored, so
 * nothing changes on screen.
 */
package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class OccasionErrorListener implements ErrorListener {
    final CollocationDemandPublishActivity activity;

    OccasionErrorListener(CollocationDemandPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
