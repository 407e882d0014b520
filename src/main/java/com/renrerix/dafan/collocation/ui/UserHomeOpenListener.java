/*
 * Opens the user home screen for the member who made the collocation at the captured row position,
 * passing the member id under the screen's own extra key.
 */
package com.renrerix.dafan.collocation.ui;

import android.content.Intent;
import android.view.View;

import com.renrerix.dafan.usercenter.ui.UserHomeActivity;
import com.renrerix.dafan.util.DialogUtil;

class UserHomeOpenListener implements View.OnClickListener {
	final CollocationMainAdapter2 adapter;
	final int position;

	UserHomeOpenListener(CollocationMainAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent=new Intent(adapter.context, UserHomeActivity.class);
		// Uses the position fixed when the row was bound, so the adapter data must still hold a
		// member at that index.
		intent.putExtra(UserHomeActivity.USER_HOME_ACTIVITY, adapter.data.get(position).getMember().getId());
		DialogUtil.startIntent(adapter.context, intent);
	}

}
