/*
 * Error callback of the order-comment submission. It only closes the activity's loading dialog so
 * the screen can be used again; the error is neither inspected nor shown.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.DialogUtil;

class MallPublishOrderCommentSubmitErrorListener implements Response.ErrorListener {
    final MallPublishOrderCommentActivity activity;

    MallPublishOrderCommentSubmitErrorListener(MallPublishOrderCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtil.dismissDialog(activity.mLoadingDilaog);
    }
}
