/*
 * On a failed collect request, closes the goods detail screen's loading dialog so the screen is
 * not left blocked; no message is shown.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.DialogUtil;

class ProductCollectErrorListener implements Response.ErrorListener {
    final MallGoodsDetailActivity activity;

    ProductCollectErrorListener(final MallGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtil.dismissDialog(activity.mLoadingDialog);
    }
}
