/*
 * Switches TopicDetailTestActivity's ViewPager when a tab radio button is checked: the comment
 * button shows page 0, the praise button shows page 1, and any other id is ignored.
 */
package com.renrerix.dafan.topic.ui;

import android.widget.RadioGroup;

import com.renrerix.dafan.R;

class TopicTabCheckListener implements RadioGroup.OnCheckedChangeListener {
	final TopicDetailTestActivity activity;

	TopicTabCheckListener(TopicDetailTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.topic_comment_button:
			activity.mViewPager.setCurrentItem(0);
			break;
		case R.id.topic_praise_button:
			activity.mViewPager.setCurrentItem(1);
			break;

		default:
			break;
		}
	}

}
