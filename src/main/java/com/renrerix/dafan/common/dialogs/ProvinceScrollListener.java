package com.renrerix.dafan.common.dialogs;

import com.renrerix.dafan.common.widgets.views.WheelScrollListener;
import com.renrerix.dafan.common.widgets.views.WheelView;

/**
 * Scroll start and finish are ignored. The province updates come from the changed listener.
 */
class ProvinceScrollListener implements WheelScrollListener {

	final AddressDialog dialog;

	ProvinceScrollListener(AddressDialog _dialog) {
		dialog = _dialog;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {

	}

	@Override
	public void onScrollingFinished(WheelView wheel) {

	}
}
