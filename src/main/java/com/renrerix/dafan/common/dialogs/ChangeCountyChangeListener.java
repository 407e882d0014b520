package com.renrerix.dafan.common.dialogs;

import com.renrerix.dafan.common.widgets.views.OnWheelChangedListener;
import com.renrerix.dafan.common.widgets.views.WheelView;

/**
 * The county now in the middle of its wheel becomes the picked one and is shown large.
 */
class ChangeCountyChangeListener implements OnWheelChangedListener {

	final ChangeAddressDialog dialog;

	ChangeCountyChangeListener(ChangeAddressDialog _dialog) {
		dialog = _dialog;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		dialog.strCounty = dialog.countyAdapter.getItemText(newValue).toString();
		dialog.setTextviewSize(dialog.strCounty, dialog.countyAdapter);
	}
}
