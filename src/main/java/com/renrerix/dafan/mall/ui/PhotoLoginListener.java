/*
 * After a login attempt, reloads the product images of MallGoodsDetailsFragment if the status is
 * login_success; any other status, including null, is ignored.
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.network.ResultCallback;

class PhotoLoginListener implements ResultCallback {
	final MallGoodsDetailsFragment	fragment;

	PhotoLoginListener(MallGoodsDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStatus(String status) {

		if ("login_success".equals(status)) {
			fragment.loadProductImageData();
		}
	}
}
