/*
 * Redraws the demand list when a cancel-attention request fails, so each attention box is set
 * again from the member's unchanged flag.
 */
package com.renrerix.dafan.collocation.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CancelAttentionErrorListener implements Response.ErrorListener {
    final CollocationDemandAdapter adapter;

    CancelAttentionErrorListener(CollocationDemandAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        adapter.notifyDataSetChanged();
    }
}
