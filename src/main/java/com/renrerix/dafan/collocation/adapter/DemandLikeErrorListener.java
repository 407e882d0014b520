/*
 * Redraws the demand list when a like request fails, so the like counts are shown again from the
 * unchanged model.
 */
package com.renrerix.dafan.collocation.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DemandLikeErrorListener implements Response.ErrorListener {
    final CollocationDemandAdapter adapter;

    DemandLikeErrorListener(CollocationDemandAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        adapter.notifyDataSetChanged();
    }
}
