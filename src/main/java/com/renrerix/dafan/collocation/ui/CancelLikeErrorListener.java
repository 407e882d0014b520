/*
 * On a failed cancel-like request, redraws the adapter's rows so each like checkbox is set again
 * from its item's unchanged like flag.
 */
package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CancelLikeErrorListener implements Response.ErrorListener {

    final CollocationMainAdapter adapter;

    CancelLikeErrorListener(CollocationMainAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        adapter.notifyDataSetChanged();
    }
}
