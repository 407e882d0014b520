package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 * Errors are dropped: the list is unchanged and no message appears.
 */
class DemandListErrorListener2 implements ErrorListener {
    final CollocationDemandLibraryActivity activity;

    DemandListErrorListener2(CollocationDemandLibraryActivity activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
