package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.ToastUtil;

class CartListErrorListener implements Response.ErrorListener {
    final ShoppingCartAdapter adapter;

    CartListErrorListener(final ShoppingCartAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * A failed cart sync is told, and the cart is loaded again, so it shows what the server holds.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.showToast(adapter.activity, "修改失败");
        adapter.activity.loadCartData();
    }
}
