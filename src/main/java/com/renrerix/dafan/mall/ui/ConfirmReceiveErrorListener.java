/*
 * Closes the order detail activity's loading dialog on any Volley request error, so a failed
 * request leaves no loading dialog over the screen.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.DialogUtil;

class ConfirmReceiveErrorListener implements Response.ErrorListener {
    final MallOrderDetailActivity activity;

    ConfirmReceiveErrorListener(MallOrderDetailActivity mallOrderDetailActivity) {
        activity = mallOrderDetailActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        DialogUtil.dismissDialog(activity.mLoadingDialog);
    }
}
