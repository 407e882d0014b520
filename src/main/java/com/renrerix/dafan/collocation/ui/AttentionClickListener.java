/*
 * Toggles following the author of the loaded collocation. It reads the member's follow flag and
 * sends either a cancel request or an add request with the member's id. Nothing happens until both
 * the detail and its member are set.
 */
package com.renrerix.dafan.collocation.ui;

import android.view.View;

class AttentionClickListener implements View.OnClickListener {
	final CollocationDetailActivity activity;
	AttentionClickListener(CollocationDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.mCollocationDetail != null && activity.mCollocationDetail.getMember() != null) {
			if (activity.mCollocationDetail.getMember().isAttention()){
				activity.cancelAttentionRequest(activity.mCollocationDetail.getMember().getId());
			} else {
				activity.addAttentionRequest(activity.mCollocationDetail.getMember().getId());
			}
		}
	}
}
