/*
 * Error callback of the address save request. It only dismisses the form's loading dialog so the
 * user can edit and try again; no message is shown.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.DialogUtil;

class MallReceiveAddressSaveErrorListener implements Response.ErrorListener {
    final MallReceiveAddressDetailActivity activity;

    MallReceiveAddressSaveErrorListener(MallReceiveAddressDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtil.dismissDialog(activity.mLoadingDialog);
    }
}
