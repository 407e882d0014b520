package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RemindGoodsErrorListener implements Response.ErrorListener {
    final MallOrderListAdapter adapter;

    RemindGoodsErrorListener(MallOrderListAdapter mallOrderListAdapter) {
      adapter = mallOrderListAdapter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
  }
