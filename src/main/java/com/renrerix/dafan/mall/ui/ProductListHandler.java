package com.renrerix.dafan.mall.ui;

import android.os.Handler;
import android.os.Message;

import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ToastUtil;

class ProductListHandler extends Handler {
	final MallGoodsListActivity	activity;

	ProductListHandler(MallGoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			// Message 0 (the pull-down) ends the refresh of both views; MSG_PULL_REFRESH_FINISH also
			// shows the pull-up tip. Other message codes are ignored.
			case 0:
				activity.mMallGoodsListView.onRefreshComplete();
				activity.mMallGoodsGridView.onRefreshComplete();
				break;
			case MallGoodsListActivity.MSG_PULL_REFRESH_FINISH:
				ToastUtil.showToast(activity, R.string.pull_up_To_tip);
				activity.mMallGoodsListView.onRefreshComplete();
				activity.mMallGoodsGridView.onRefreshComplete();
				break;

			default:
				break;
		}
	}
}
