/*
 * On a Volley error while posting the order, dismisses the activity's loading dialog and then
 * shows a toast telling the user that uploading the order failed.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.ToastUtil;

class PostOrderErrorListener implements Response.ErrorListener {
    final MallOrderCreateActivity activity;

    PostOrderErrorListener(MallOrderCreateActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError volleyError) {
        DialogUtil.dismissDialog(activity.mLoadingDialog);
        ToastUtil.showToast(activity, "上传订单失败");
    }
}
