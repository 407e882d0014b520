/*
 * Reloads the classified product list after login only when the status is login_success; every
 * other status is ignored.
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.network.ResultCallback;

class ProductListLoginListener2 implements ResultCallback {

    final MallClassifyProductListActivity activity;

    ProductListLoginListener2(MallClassifyProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatus(String status) {
        if ("login_success".equals(status)) {
            activity.loadProductListData();
        }
    }
}
