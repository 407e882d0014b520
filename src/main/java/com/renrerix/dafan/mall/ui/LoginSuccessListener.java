/*
 * Login callback that reloads the cart only when the status string is exactly "login_success"; any
 * other status is ignored.
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.network.ResultCallback;

class LoginSuccessListener implements ResultCallback {
	final MallGoodsCartActivity activity;

	LoginSuccessListener(MallGoodsCartActivity context) {
		activity = context;
	}

	@Override
	public void onStatus(String str) {
		if ("login_success".equals(str)) {
			activity.loadCartData();
		}
	}
}
