/*
 * Dismiss listener for the event filter popup. Closing the popup runs no code and changes no
 * state.
 */
package com.renrerix.dafan.topic.ui;

import android.widget.PopupWindow;

class FilterDismissListener implements PopupWindow.OnDismissListener {
	final TopicEventActivity activity;

	FilterDismissListener(TopicEventActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
	}

}
