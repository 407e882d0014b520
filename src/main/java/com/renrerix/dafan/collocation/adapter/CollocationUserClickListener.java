/*
 * Opens the user home screen for the author of the collocation at the bound position and passes
 * the member id under USER_HOME_ACTIVITY. The member is read from the adapter's data when the
 * avatar is tapped, not when the row is bound.
 */
package com.renrerix.dafan.collocation.adapter;

import android.content.Intent;
import android.view.View;

import com.renrerix.dafan.usercenter.ui.UserHomeActivity;
import com.renrerix.dafan.util.DialogUtil;

class CollocationUserClickListener implements View.OnClickListener {
	final CollocationLikeListAdapter owner;
	final int position;

	CollocationUserClickListener(CollocationLikeListAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.context, UserHomeActivity.class);
		intent.putExtra(UserHomeActivity.USER_HOME_ACTIVITY, owner.data.get(position).getMember().getId());
		DialogUtil.startIntent(owner.context, intent);
	}
}
