package com.renrerix.dafan.common.dialogs;

import com.renrerix.dafan.common.widgets.views.OnWheelChangedListener;
import com.renrerix.dafan.common.widgets.views.WheelView;

import java.util.ArrayList;

/**
 * A new county: its name and code become current. A city without counties leaves the county name
 * empty and its code equal to the city's.
 */
class CountyChangeListener implements OnWheelChangedListener {

	final AddressDialog dialog;

	CountyChangeListener(AddressDialog _dialog) {
		dialog = _dialog;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		select(dialog, newValue);
	}

	static void select(AddressDialog dialog, int index) {
		ArrayList<String> countys = dialog.mCountyDatasMap.get(dialog.mCurrentCityName);
		if (countys.isEmpty()) {
			dialog.mCurrentCountyName = "";
			dialog.mCurrentCountyCode = dialog.mCurrentCityCode;
		} else {
			dialog.mCurrentCountyName = countys.get(index);
			dialog.mCurrentCountyCode = dialog.mCountyCodeDatasMap.get(dialog.mCurrentCityName + dialog.mCurrentCountyName);
			dialog.setTextviewSize(dialog.mCurrentCountyName, dialog.mCountyAdapter);
		}
	}
}
