package com.renrerix.dafan.common.dialogs;

import com.renrerix.dafan.common.widgets.views.OnWheelChangedListener;
import com.renrerix.dafan.common.widgets.views.WheelView;

/**
 * The province now in the middle of its wheel becomes the picked one and is shown large.
 */
class ChangeProvinceChangeListener implements OnWheelChangedListener {

	final ChangeAddressDialog dialog;

	ChangeProvinceChangeListener(ChangeAddressDialog _dialog) {
		dialog = _dialog;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		dialog.strProvince = dialog.provinceAdapter.getItemText(newValue).toString();
		dialog.setTextviewSize(dialog.strProvince, dialog.provinceAdapter);
	}
}
