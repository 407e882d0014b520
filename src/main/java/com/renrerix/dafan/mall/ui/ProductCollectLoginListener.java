package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.network.ResultCallback;

class ProductCollectLoginListener implements ResultCallback {
    final MallGoodsDetailActivity activity;

    ProductCollectLoginListener(final MallGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatus(String status) {
        // Unlike the cart listeners, this waits for "success", not "login_success", before
        // retrying the collect request.
        if ("success".equals(status)) {// success为登陆成功返回的参数
            activity.collectProductRequest();
        }
    }
}
