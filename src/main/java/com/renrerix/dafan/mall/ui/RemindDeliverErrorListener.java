/*
 * Receives Volley errors for the order detail activity; its handler takes no action, so a failed
 * request changes nothing on screen.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RemindDeliverErrorListener implements Response.ErrorListener {
    final MallOrderDetailActivity activity;

    RemindDeliverErrorListener(MallOrderDetailActivity mallOrderDetailActivity) {
        activity = mallOrderDetailActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
