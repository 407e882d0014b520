/*
 * Refreshes the collocation feed when the like broadcast arrives by calling the activity's
 * pull-down refresh handler with a null view; other actions are ignored.
 */
package com.renrerix.dafan.collocation.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LikeReceiver extends BroadcastReceiver {
	
	final CollocationMainActivity activity;

	LikeReceiver(CollocationMainActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action=intent.getAction();
		if ("com.qiumeng.ipang8.like_receiver".equals(action)) {
			activity.onPullDownToRefresh(null);
		}
	}


}
