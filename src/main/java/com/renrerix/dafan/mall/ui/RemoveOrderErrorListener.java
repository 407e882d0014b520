package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RemoveOrderErrorListener implements Response.ErrorListener {
    final MallOrderListAdapter adapter;

    RemoveOrderErrorListener(MallOrderListAdapter mallOrderListAdapter) {
      adapter = mallOrderListAdapter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
  }
