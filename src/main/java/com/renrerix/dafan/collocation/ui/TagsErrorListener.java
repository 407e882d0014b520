package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 * Errors are dropped: no tags are added and no message is sent.
 */
class TagsErrorListener implements ErrorListener {
    final CollocationDemandLibraryActivity activity;

    TagsErrorListener(CollocationDemandLibraryActivity activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
