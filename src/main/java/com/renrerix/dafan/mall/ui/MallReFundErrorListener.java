/*
 * Error callback of the refund-list request. It only ends the pull-to-refresh state of the
 * fragment's order list, so a failed load does not leave the list spinning.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MallReFundErrorListener implements Response.ErrorListener {
    final MallReFundFragment fragment;

    MallReFundErrorListener(MallReFundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.mOrderListView.onRefreshComplete();
    }
}
