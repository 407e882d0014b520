package com.renrerix.dafan.topic.ui;

import android.os.Handler;
import android.os.Message;

import com.renrerix.dafan.util.ToastUtil;

class TopicMainHandler extends Handler {

	final TopicMainActivity activity;

	TopicMainHandler(final TopicMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Only MSG_LAST_PAGE is handled: it calls onRefreshComplete() and shows a last-page toast.
		case TopicMainActivity.MSG_LAST_PAGE:
			activity.mTopicMainListView.onRefreshComplete();
			ToastUtil.showToast(activity, "已是最后一页");
			break;
		}
	}

}
