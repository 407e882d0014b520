/*
 * Starts the topic publish screen when its view is clicked; it passes no extras and awaits no
 * result.
 */
package com.renrerix.dafan.topic.ui;

import android.content.Intent;
import android.view.View;

class TopicMainPublishClickListener implements View.OnClickListener {

	final TopicMainActivity activity;

	TopicMainPublishClickListener(final TopicMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, TopicPublishActivity.class);
		activity.startActivity(intent);
	}
}
