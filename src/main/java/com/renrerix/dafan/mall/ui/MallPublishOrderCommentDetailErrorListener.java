/*
 * Error callback of the order-detail request on MallPublishOrderCommentActivity. It receives the
 * Volley error and takes no action, so the screen keeps whatever it already showed.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MallPublishOrderCommentDetailErrorListener implements Response.ErrorListener {
    final MallPublishOrderCommentActivity activity;

    MallPublishOrderCommentDetailErrorListener(MallPublishOrderCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
