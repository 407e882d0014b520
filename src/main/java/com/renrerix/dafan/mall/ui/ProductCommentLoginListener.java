/*
 * After a login prompt, reloads the fragment's product comments when the status is login_success;
 * other statuses leave the fragment as it is.
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.network.ResultCallback;

class ProductCommentLoginListener implements ResultCallback {

    final MallGoodsCommentFragment fragment;

    ProductCommentLoginListener(final MallGoodsCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStatus(String status) {
        if ("login_success".equals(status)) {// login_success为登陆成功返回的参数
            fragment.loadProductCommentData();
        }
    }
}
