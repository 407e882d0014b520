/*
 * Receives failures of the collocation detail request; its handler takes no action, so the detail
 * data and views stay as they were.
 */
package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CollocationDetailErrorListener implements Response.ErrorListener {

    final CollocationDetailActivity activity;

    CollocationDetailErrorListener(CollocationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
