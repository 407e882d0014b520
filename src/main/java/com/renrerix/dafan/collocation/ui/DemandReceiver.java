/*
 * Broadcast receiver that reloads the user's demand list when it gets the demand-change action; a
 * null intent or any other action is ignored.
 */
package com.renrerix.dafan.collocation.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** 需求监听器 */
class DemandReceiver extends BroadcastReceiver {
	final CollocationMyDemandListActivity activity;

	DemandReceiver(CollocationMyDemandListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			String action = intent.getAction();
			if ("com.qiumeng.ipang8.CollocationDemandReceiver".equals(action)) {
				// Resetting pageNum before loading makes the reload begin at page one rather than
				// continue from the last page fetched.
				activity.pageNum=1;
				activity.loadCollocationMyDemandData();
			}
		}
	}

}
