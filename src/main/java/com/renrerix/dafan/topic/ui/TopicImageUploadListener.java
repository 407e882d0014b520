/*
 * Records each uploaded photo and moves the publish screen's upload chain forward.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.renrerix.dafan.bean.circle.CircleTopicImage;
import com.renrerix.dafan.util.Logger;

import org.json.JSONObject;

class TopicImageUploadListener implements Response.Listener<JSONObject> {

	final TopicPublishActivity activity;

	TopicImageUploadListener(final TopicPublishActivity activity) {
		this.activity = activity;
	}

	public void handleImageUploadResponse(final JSONObject jsonObject) {
		Logger.debug(TopicPublishActivity.TAG, jsonObject.toString());
		if (null != jsonObject) {

			Logger.debug(TopicPublishActivity.TAG, "上传图片成功");
			// The image's order comes from the activity's current imageCount, and the single
			// returned "url" is used for both the original and the small image.
			final CircleTopicImage image = new CircleTopicImage();
			image.setOrders(activity.imageCount + "");
			image.setOriginalImg(jsonObject.optString("url"));
			image.setSmallImg(jsonObject.optString("url"));
			activity.mPostImageList.add(image);

			// MSG_PHOTO_SUCCESS makes TopicPublishHandler increment imageCount, then upload the
			// next photo or publish once all are done.
			activity.handler.sendEmptyMessage(TopicPublishActivity.MSG_PHOTO_SUCCESS);
		}
	}

	@Override
	public void onResponse(JSONObject response) {
		handleImageUploadResponse(response);
	}
}
