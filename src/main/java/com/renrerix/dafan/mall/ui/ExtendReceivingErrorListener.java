/*
 * Volley error callback for the extend-receipt request built in
 * MallOrderListAdapter.extendReceiving. On any error it only dismisses the fragment's loading
 * dialog and shows no message.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.DialogUtil;

class ExtendReceivingErrorListener implements Response.ErrorListener {
    final MallOrderListAdapter adapter;

    ExtendReceivingErrorListener(MallOrderListAdapter mallOrderListAdapter) {
      adapter = mallOrderListAdapter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
      DialogUtil.dismissDialog(adapter.fragment.mLoadingDialog);
    }
  }
