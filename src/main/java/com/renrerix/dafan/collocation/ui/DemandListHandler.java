/*
 * Main-thread handler for the demand list: any message it receives, whatever its content, calls
 * onRefreshComplete on the activity's pull-to-refresh list view.
 */
package com.renrerix.dafan.collocation.ui;

import android.os.Handler;
import android.os.Message;

class DemandListHandler extends Handler {
	final CollocationMyDemandListActivity activity;

	DemandListHandler(CollocationMyDemandListActivity activity) {
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.collocationMyDemandListView.onRefreshComplete();
	}

}
