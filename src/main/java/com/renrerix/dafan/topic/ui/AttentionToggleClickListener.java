/*
 * Follow/unfollow toggle for the topic detail screen. A click reads the topic member's attention
 * flag, then sends a cancel request if the member is followed and an add request otherwise,
 * passing the member's id either way.
 */
package com.renrerix.dafan.topic.ui;

import android.view.View;

/**
 * 切换关注状态
 */
class AttentionToggleClickListener implements View.OnClickListener {
	final TopicDetailTestActivity activity;

	AttentionToggleClickListener(TopicDetailTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.mCircleTopic.getMember().isAttention()) {
			activity.cancelAttentionRequest(activity.mCircleTopic.getMember()
					.getId());
		} else {
			activity.addAttentionRequest(activity.mCircleTopic.getMember()
					.getId());
		}
	}

}
