/*
 * On a failed product list request, dismisses the activity's loading dialog so it does not stay on
 * screen; nothing else changes.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.DialogUtil;

class ProductListErrorListener2 implements Response.ErrorListener {

    final MallClassifyProductListActivity activity;

    ProductListErrorListener2(MallClassifyProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtil.dismissDialog(this.activity.mLoadingDialog);
    }

}
