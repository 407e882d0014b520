/*
 * Redraws the demand list when a cancel-like request fails, so the like counts are shown again
 * from the unchanged model.
 */
package com.renrerix.dafan.collocation.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DemandCancelLikeErrorListener implements Response.ErrorListener {
    final CollocationDemandAdapter adapter;

    DemandCancelLikeErrorListener(CollocationDemandAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        adapter.notifyDataSetChanged();
    }
}
