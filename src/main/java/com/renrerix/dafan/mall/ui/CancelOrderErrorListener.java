/*
 * Closes the order detail activity's loading dialog on any Volley request error, so a failed
 * request does not leave the screen blocked.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.DialogUtil;

class CancelOrderErrorListener implements Response.ErrorListener {
    final MallOrderDetailActivity activity;

    CancelOrderErrorListener(MallOrderDetailActivity mallOrderDetailActivity) {
        activity = mallOrderDetailActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        DialogUtil.dismissDialog(activity.mLoadingDialog);
    }
}
