package com.renrerix.dafan.topic.ui;

import com.renrerix.dafan.network.ResultCallback;

class TopicMainLoginListener implements ResultCallback {

	final TopicMainActivity activity;

	TopicMainLoginListener(final TopicMainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Retries loading topics at the current pageNum once login succeeds; other statuses do nothing.
	 */
	@Override
	public void onStatus(String status) {

		if ("login_success".equals(status)) {
			activity.loadCircleTopic(activity.pageNum);
		}
	}

}
