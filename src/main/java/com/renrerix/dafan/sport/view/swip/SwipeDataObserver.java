/*
 * Relays adapter data changes to a SwipeListView: its layout is refreshed first, then its swipe
 * controller is notified.
 */
package com.renrerix.dafan.sport.view.swip;

import android.database.DataSetObserver;

class SwipeDataObserver extends DataSetObserver {
	final SwipeListView	listView;

	SwipeDataObserver(SwipeListView listView) {
		this.listView = listView;
	}

	@Override
	public void onChanged() {
		super.onChanged();
		listView.refreshLayout();
		listView.swipeController.notifyDataChanged();
	}
}
