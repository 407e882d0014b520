package com.renrerix.dafan.topic.ui;

import android.os.Handler;
import android.os.Message;

import com.renrerix.dafan.util.ToastUtil;

class NoMoreDataHandler extends Handler {
	final CircleDetailActivity activity;

	NoMoreDataHandler(CircleDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * Every message, whatever its what, calls onRefreshComplete() on the list and shows the same toast.
	 */
	@Override
	public void handleMessage(Message msg) {
		activity.mPullToRefreshListView.onRefreshComplete();
		ToastUtil.showToast(activity, "无更多数据");
	}
}
