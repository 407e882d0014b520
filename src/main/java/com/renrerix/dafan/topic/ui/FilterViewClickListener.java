/*
 * Click handler for the filter popup's views. The switch has only a default case, so every click
 * just dismisses the popup.
 */
package com.renrerix.dafan.topic.ui;

import android.view.View;

class FilterViewClickListener implements View.OnClickListener {
	final TopicEventActivity activity;

	FilterViewClickListener(TopicEventActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
		activity.mTopicFilterView.dismiss();
	}

}
