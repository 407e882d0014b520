/*
 * After a login attempt, reloads the product list of MallGoodsListActivity if the status is
 * login_success; any other status, including null, is ignored.
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.network.ResultCallback;

class ProductListLoginListener implements ResultCallback {
	final MallGoodsListActivity	activity;

	ProductListLoginListener(MallGoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStatus(String status) {
		if ("login_success".equals(status)) {
			activity.loadProductListData();
		}
	}
}
