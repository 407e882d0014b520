/*
 * Retries a cart sync after a login prompt. On login_success it calls syncCart again with the same
 * edit list; any other status does nothing.
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.network.ResultCallback;

import java.util.ArrayList;

class CartLoginReloadListener implements ResultCallback {
    final ShoppingCartAdapter adapter;
    final ArrayList list;

    CartLoginReloadListener(final ShoppingCartAdapter adapter, final ArrayList list) {
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public void onStatus(String status) {
        if ("login_success".equals(status)) {// login_success为登陆成功返回的参数
            adapter.syncCart(list);
        }
    }
}
