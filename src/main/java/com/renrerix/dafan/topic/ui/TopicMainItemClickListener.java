/*
 * Opens the topic detail screen for the tapped topic.
 */
package com.renrerix.dafan.topic.ui;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.renrerix.dafan.util.DialogUtil;

class TopicMainItemClickListener implements AdapterView.OnItemClickListener {

	final TopicMainActivity activity;

	TopicMainItemClickListener(final TopicMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Intent intent = new Intent(activity, TopicDetailTestActivity.class);
		// ListView positions include header views, so the header count is subtracted to get the
		// data index: with one header, tapping position 3 opens mCircleTopicList entry 2.
		intent.putExtra("TopicDetailTestActivity", (Parcelable) activity.mCircleTopicList.get(position
				- activity.mTopicMainListView.getRefreshableView()
						.getHeaderViewsCount()));

		DialogUtil.startIntent(activity, intent);
	}

}
