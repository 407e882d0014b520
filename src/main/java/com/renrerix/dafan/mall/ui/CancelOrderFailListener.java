/*
 * Reacts to any Volley request error by closing the order detail activity's loading dialog; the
 * error itself is not read or shown.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.DialogUtil;

class CancelOrderFailListener implements Response.ErrorListener {
    final MallOrderDetailActivity activity;

    CancelOrderFailListener(MallOrderDetailActivity mallOrderDetailActivity) {
        activity = mallOrderDetailActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        DialogUtil.dismissDialog(activity.mLoadingDialog);
    }
}
