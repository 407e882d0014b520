/*
 * Closes the order list fragment's loading dialog on any Volley request error, so a failed list
 * request does not leave the dialog showing.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.DialogUtil;

class OrderListErrorListener implements Response.ErrorListener {
    final MallOrderListFragment fragment;

    OrderListErrorListener(MallOrderListFragment mallOrderListFragment) {
        fragment = mallOrderListFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        DialogUtil.dismissDialog(fragment.mLoadingDialog);
    }
}
