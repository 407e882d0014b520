/*
 * Completes a topic publish when a non-null response arrives, finishing the screen only when the
 * status is "success".
 */
package com.renrerix.dafan.topic.ui;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.Response;
import com.renrerix.dafan.R;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class TopicPublishResponseListener implements Response.Listener<JSONObject> {

	final TopicPublishActivity activity;

	TopicPublishResponseListener(final TopicPublishActivity activity) {
		this.activity = activity;
	}

	public void handlePublishResponse(final JSONObject jsonObject) {

		if (null != jsonObject) {

			// The dialog is closed for any non-null response, whether it succeeded or not.
			DialogUtil.dismissDialog(activity.mLoadingDialog);
			if ("success".equals(jsonObject.optString("status"))) {

				ToastUtil.showToast(activity, R.string.publish_success);
				activity.mPostImageList.clear();

				// A local broadcast with this action is sent within the app before the activity
				// finishes.
				Intent i = new Intent("com.qiumeng.ipang8.CircleTopicReceiver.update");
				LocalBroadcastManager.getInstance(activity).sendBroadcast(i);

				activity.finish();

			}

			// mPublishState is reset on both outcomes, so the submit listener accepts taps again.
			activity.mPublishState = false;

		}
	}

	@Override
	public void onResponse(JSONObject response) {
		handlePublishResponse(response);
	}
}
