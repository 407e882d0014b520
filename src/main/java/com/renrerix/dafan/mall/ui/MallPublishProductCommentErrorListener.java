/*
 * Error callback of the product-comment request on MallPublishProductCommentActivity. It receives
 * the failure and takes no action.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MallPublishProductCommentErrorListener implements Response.ErrorListener {
    final MallPublishProductCommentActivity activity;

    MallPublishProductCommentErrorListener(MallPublishProductCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
