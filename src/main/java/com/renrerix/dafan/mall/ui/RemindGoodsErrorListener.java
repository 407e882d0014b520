/*
 * Volley error callback for remindGoods. It closes the fragment's loading dialog and shows a
 * "通知失败" toast using the adapter's context.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.ToastUtil;

class RemindGoodsErrorListener implements Response.ErrorListener {
    final MallOrderListAdapter adapter;

    RemindGoodsErrorListener(MallOrderListAdapter mallOrderListAdapter) {
      adapter = mallOrderListAdapter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
      DialogUtil.dismissDialog(adapter.fragment.mLoadingDialog);
      ToastUtil.showToast(adapter.context, "通知失败");
    }
  }
