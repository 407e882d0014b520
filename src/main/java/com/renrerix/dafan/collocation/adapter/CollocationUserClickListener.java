package com.renrerix.dafan.collocation.adapter;

import android.content.Intent;
import android.view.View;

import com.renrerix.dafan.usercenter.ui.UserHomeActivity;
import com.renrerix.dafan.util.DialogUtil;

class CollocationUserClickListener implements View.OnClickListener {
	final CollocationLikeListAdapter owner;

	CollocationUserClickListener(CollocationLikeListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// No user id is passed, so every avatar opens the same user home screen.
		Intent intent = new Intent(owner.context, UserHomeActivity.class);
		DialogUtil.startIntent(owner.context, intent);
	}
}
