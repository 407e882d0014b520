/*
 * Checks the publish form, then starts either a direct publish or the photo upload chain.
 */
package com.renrerix.dafan.topic.ui;

import android.text.TextUtils;
import android.view.View;

import com.renrerix.dafan.common.album.PhotoUpImageItem;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.ToastUtil;

class TopicPublishSubmitClickListener implements View.OnClickListener {

	final TopicPublishActivity activity;

	TopicPublishSubmitClickListener(final TopicPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// While mPublishState is true a submit is already running and taps are ignored; the
		// publish response and error listeners clear it.
		if (!activity.mPublishState) {

			if (TextUtils.isEmpty(activity.circleId)) {
				ToastUtil.showToast(activity, "请选择圈子");
			} else if (TextUtils.isEmpty(activity.mCirclrTopicContent.getText().toString().trim())) {
				ToastUtil.showToast(activity, "请输入发表内容");
			} else {
				// With one entry or none, the topic is posted without any upload. Otherwise
				// uploading starts with the photo at imageCount, which TopicPublishHandler
				// advances after each success.
				if (1 >= activity.mPhotoUpImageItemList.size()) {
					DialogUtil.showDialog(activity.mLoadingDialog);
					activity.postCircleTopic();
				} else {
					DialogUtil.showDialog(activity.mLoadingDialog);
					PhotoUpImageItem imageItem = activity.mPhotoUpImageItemList.get(activity.imageCount);
					activity.postImageToServer(imageItem.getPath());
				}

				activity.mPublishState = true;
			}
		}
	}
}
