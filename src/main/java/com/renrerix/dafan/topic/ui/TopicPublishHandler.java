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
		case TopicPublishActivity.MSG_PHOTO_SUCCESS:

			activity.imageCount += 1;
			// The add slot, when present, is the last entry and has no path: it is no photo.
			int photoCount = activity.mPhotoUpImageItemList.size();
			if (activity.mPhotoUpImageItemList.get(photoCount - 1).getPath() == null) {
				photoCount -= 1;
			}

			if (activity.imageCount < photoCount) {
				PhotoUpImageItem imageItem = activity.mPhotoUpImageItemList.get(activity.imageCount);
				activity.postImageToServer(imageItem.getPath());
			}

			// Publish once every photo is uploaded.
			if (activity.mPostImageList.size() == photoCount) {
				activity.postCircleTopic();
			}

			break;

		}
	}

}
