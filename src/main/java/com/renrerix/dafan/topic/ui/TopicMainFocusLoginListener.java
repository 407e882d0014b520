/*
 * Reloads the followed circles once the login callback reports "login_success"; any other status
 * is ignored.
 */
package com.renrerix.dafan.topic.ui;

import com.renrerix.dafan.network.ResultCallback;

class TopicMainFocusLoginListener implements ResultCallback {

	final TopicMainActivity activity;

	TopicMainFocusLoginListener(final TopicMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStatus(String status) {

		if ("login_success".equals(status)) {
			activity.loadCircleFocus();
		}
	}

}
