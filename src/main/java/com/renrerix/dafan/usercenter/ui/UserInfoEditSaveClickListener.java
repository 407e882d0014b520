/*
 * Saves the edit screen. The loading dialog is shown first, a header photo upload is started if a
 * new photo was picked, and then the info update is sent.
 */
package com.renrerix.dafan.usercenter.ui;

import android.view.View;

import com.renrerix.dafan.util.DialogUtil;

class UserInfoEditSaveClickListener implements View.OnClickListener {

	final UserInfoEditActivity activity;
	
	UserInfoEditSaveClickListener(UserInfoEditActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		DialogUtil.showDialog(activity.mLoadingDialog);
		if (activity.isPhoto) {
			activity.postMemberHeaderPhoto();
		}
		// This runs whether or not a photo was sent, so the pending map goes out on every save.
		activity.putMemberInfoToServer();
	}
}
