/*
 * Redraws the demand list when an add-attention request fails, so each attention box is set again
 * from the member's unchanged attention flag.
 */
package com.renrerix.dafan.collocation.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AddAttentionErrorListener implements Response.ErrorListener {
    final CollocationDemandAdapter adapter;

    AddAttentionErrorListener(CollocationDemandAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        adapter.notifyDataSetChanged();
    }
}
