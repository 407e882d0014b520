/*
 * On a failed like request, redraws the adapter so each checkbox is set again from its item's
 * unchanged like flag.
 */
package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LikeErrorListener implements Response.ErrorListener {

    final CollocationMainAdapter adapter;

    LikeErrorListener(CollocationMainAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        adapter.notifyDataSetChanged();
    }
}
