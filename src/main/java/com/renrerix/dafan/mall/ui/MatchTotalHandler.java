package com.renrerix.dafan.mall.ui;

import android.os.Handler;
import android.os.Message;

class MatchTotalHandler extends Handler {
	final MallGoodsMatchListActivity	activity;

	MatchTotalHandler(MallGoodsMatchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// MSG_TOTAL_ALL_MONEY checks the total box and MSG_TOTAL_NO_ALL_MONEY unchecks it. Both
		// rewrite the total with two decimals, so 12.5 shows as 12.50.
		switch (msg.what) {
			case MallGoodsMatchListActivity.MSG_TOTAL_ALL_MONEY:
				activity.mTotalMoneyCheck.setChecked(true);
				// 更新合计价格
				activity.mTotalMoneyCheck.setText("合计：" + "￥" + String.format("%.2f", Float.valueOf(activity.calculateCartEntity())));
				break;

			case MallGoodsMatchListActivity.MSG_TOTAL_NO_ALL_MONEY:
				activity.mTotalMoneyCheck.setChecked(false);
				// 更新合计价格
				activity.mTotalMoneyCheck.setText("合计：" + "￥" + String.format("%.2f", Float.valueOf(activity.calculateCartEntity())));
				break;

			default:
				break;
		}
	}
}
