/*
 * Relays DataSetObserver callbacks to the owning WheelView's invalidateWheel, passing false for
 * onChanged and true for onInvalidated.
 */
package com.renrerix.dafan.common.widgets.views;

import android.database.DataSetObserver;

class WheelDataObserver extends DataSetObserver {
	final WheelView wheelView;

	WheelDataObserver(WheelView wheelView) {
		this.wheelView = wheelView;
	}

	@Override
	public void onChanged() {
		wheelView.invalidateWheel(false);
	}

	@Override
	public void onInvalidated() {
		wheelView.invalidateWheel(true);
	}

}
