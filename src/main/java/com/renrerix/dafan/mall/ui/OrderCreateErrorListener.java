/*
 * On a Volley error for this request, it only dismisses the activity's loading dialog and shows
 * the user no message.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.DialogUtil;

class OrderCreateErrorListener implements Response.ErrorListener {
    final MallOrderCreateActivity activity;

    OrderCreateErrorListener(MallOrderCreateActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError volleyError) {
        DialogUtil.dismissDialog(activity.mLoadingDialog);
    }
}
