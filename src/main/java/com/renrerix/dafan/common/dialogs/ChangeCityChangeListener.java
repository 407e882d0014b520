package com.renrerix.dafan.common.dialogs;

import com.renrerix.dafan.common.widgets.views.OnWheelChangedListener;
import com.renrerix.dafan.common.widgets.views.WheelView;

/**
 * The city now in the middle of its wheel becomes the picked one and is shown large.
 */
class ChangeCityChangeListener implements OnWheelChangedListener {

	final ChangeAddressDialog dialog;

	ChangeCityChangeListener(ChangeAddressDialog _dialog) {
		dialog = _dialog;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		dialog.strCity = dialog.cityAdapter.getItemText(newValue).toString();
		dialog.setTextviewSize(dialog.strCity, dialog.cityAdapter);
	}
}
