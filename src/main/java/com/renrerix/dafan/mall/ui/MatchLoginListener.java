/*
 * After a login attempt, posts the cart request of MallGoodsMatchListActivity again if the status
 * is login_success; any other status, including null, is ignored.
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.network.ResultCallback;

class MatchLoginListener implements ResultCallback {
	final MallGoodsMatchListActivity	activity;

	MatchLoginListener(MallGoodsMatchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStatus(String status) {
		if ("login_success".equals(status)) {
			activity.postCartRequest();
		}
	}
}
