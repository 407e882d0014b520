package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.R;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.ToastUtil;

class TopicImageUploadErrorListener implements Response.ErrorListener {

	final TopicPublishActivity activity;

	TopicImageUploadErrorListener(final TopicPublishActivity activity) {
		this.activity = activity;
	}

	/**
	 * No 1001 message is sent, so the upload chain stops here. Submitting again resumes at the
	 * photo that failed.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		Logger.debug(TopicPublishActivity.TAG, error.toString());
		DialogUtil.dismissDialog(activity.mLoadingDialog);
		ToastUtil.showToast(activity, R.string.publish_error);
		activity.mPublishState = false;
	}
}
