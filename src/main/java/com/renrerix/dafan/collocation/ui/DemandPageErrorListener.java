package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 * Errors are dropped: the page is not added and no message appears.
 */
class DemandPageErrorListener implements ErrorListener {
    final CollocationDemandLibraryActivity activity;

    DemandPageErrorListener(CollocationDemandLibraryActivity activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
