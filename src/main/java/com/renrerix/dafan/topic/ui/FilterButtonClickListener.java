/*
 * Opens the event filter popup as a dropdown anchored to mTopicEventCategory. It is shifted right
 * by the full screen width from ScreenUtil, with no vertical offset.
 */
package com.renrerix.dafan.topic.ui;

import android.view.View;

import com.renrerix.dafan.util.ScreenUtil;

class FilterButtonClickListener implements View.OnClickListener {
	final TopicEventActivity activity;

	FilterButtonClickListener(TopicEventActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.mTopicFilterView.showAsDropDown(
				activity.mTopicEventCategory, ScreenUtil.getScreenWidth(activity), 0);
	}
}
