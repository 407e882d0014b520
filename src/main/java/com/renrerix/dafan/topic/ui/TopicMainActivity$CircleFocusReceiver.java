package com.renrerix.dafan.topic.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 刷新上方关注的圆圈信息
 */
public class TopicMainActivity$CircleFocusReceiver extends BroadcastReceiver {
	/**
	 * Only marks the activity for refresh. No request is sent from here.
	 */
	final TopicMainActivity activity;
	public TopicMainActivity$CircleFocusReceiver(TopicMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Matches the exact action without a suffix, the one registered for this receiver.
		if (null != intent
				&& "com.qiumeng.ipang8.CircleTopicReceiver"
						.equals(intent.getAction())) {
			activity.isRefresh = true;
		}
	}
}
