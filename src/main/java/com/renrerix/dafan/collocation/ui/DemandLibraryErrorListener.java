/*
 * Volley error callback for a CollocationDemandLibraryActivity request that ignores the error, so
 * a failed request leaves the screen as it was.
 */
package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class DemandLibraryErrorListener implements ErrorListener {
    final CollocationDemandLibraryActivity activity;

    DemandLibraryErrorListener(CollocationDemandLibraryActivity activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
