package com.renrerix.dafan.topic.ui;

import android.os.Handler;
import android.os.Message;

import com.renrerix.dafan.common.album.PhotoUpImageItem;

class TopicPublishHandler extends Handler {

	final TopicPublishActivity activity;

	TopicPublishHandler(final TopicPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		// After each upload, advance imageCount and start the next while entries remain.
		case 1001:

			activity.imageCount += 1;

			if (activity.imageCount < activity.mPhotoUpImageItemList.size()) {
				PhotoUpImageItem imageItem = activity.mPhotoUpImageItemList.get(activity.imageCount);
				activity.postImageToServer(imageItem.getPath());
			}

			// The last entry is the add slot, so publish once uploads reach size minus one: 4
			// entries publish after 3.
			if (activity.mPostImageList.size() + 1 == activity.mPhotoUpImageItemList.size()) {
				activity.postCircleTopic();
			}

			break;

		}
	}

}
