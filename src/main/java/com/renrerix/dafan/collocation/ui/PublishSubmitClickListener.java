/*
 * Submits the demand after the activity's checks pass. It shows the loading dialog, then either
 * uploads the photo first, with PhotoUploadListener posting the data afterwards, or posts the data
 * at once.
 */
package com.renrerix.dafan.collocation.ui;

import android.view.View;

import com.renrerix.dafan.util.DialogUtil;

class PublishSubmitClickListener implements View.OnClickListener {
	final CollocationDemandPublishActivity activity;

	PublishSubmitClickListener(CollocationDemandPublishActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// If the checks fail, nothing is shown or sent.
		if (activity.checkCollocationDemandInfo()) {
			DialogUtil.showDialog(activity.mLoadingDialog);
			if (activity.isPhoto) {
				activity.postPhotoToServer();
			} else {
				activity.postCollocationDataToServer();
			}
		}
	}
}
