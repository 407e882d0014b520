/*
 * After a login attempt, posts the add-to-cart request of MallGoodsDetailActivity again if the
 * status is login_success; any other status is ignored.
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.network.ResultCallback;

class ProductCartLoginListener implements ResultCallback {
	final MallGoodsDetailActivity activity;

	ProductCartLoginListener(MallGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStatus(String status) {
		if ("login_success".equals(status)) {
			activity.postProductCartRequest();
		}
	}
}
