/*
 * Applies the circle chosen for a new topic: its name and image are shown, and its id becomes
 * circleId.
 */
package com.renrerix.dafan.topic.ui;

import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.bean.circle.Circle;
import com.renrerix.dafan.topic.adapter.OnCircleCheckListener;

class TopicPublishCircleSelectListener implements OnCircleCheckListener {

	final TopicPublishActivity activity;

	TopicPublishCircleSelectListener(final TopicPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCircleChecked(Circle circle) {
		activity.mFocusCircleName.setText(circle.getCircleName());
		// The banner drawable serves as both the placeholder and the error image. The circleId set
		// below is what the submit listener requires to be non-empty.
		Glide.with(activity).load(activity.globalProp.getServiceImagePath((circle.getCircleImage())))
				.error(R.drawable.bg_product_banner).placeholder(R.drawable.bg_product_banner)
				.into(activity.mCircleIcon);
		activity.circleId = circle.getId();
	}
}
