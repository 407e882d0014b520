/*
 * Volley error callback for a CollocationDemandPublishActivity request; the error is ignored, so
 * the screen is left unchanged.
 */
package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class StyleTagErrorListener implements ErrorListener {
    final CollocationDemandPublishActivity activity;

    StyleTagErrorListener(CollocationDemandPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
