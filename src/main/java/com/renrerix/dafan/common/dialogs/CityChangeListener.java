package com.renrerix.dafan.common.dialogs;

import com.renrerix.dafan.common.widgets.views.OnWheelChangedListener;
import com.renrerix.dafan.common.widgets.views.WheelView;

/**
 * A new city: its name and code become current, and its counties go onto the county wheel, which
 * starts again at the first one.
 */
class CityChangeListener implements OnWheelChangedListener {

	final AddressDialog dialog;

	CityChangeListener(AddressDialog _dialog) {
		dialog = _dialog;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		select(dialog, newValue);
	}

	static void select(AddressDialog dialog, int index) {
		dialog.mCurrentCityName = dialog.mCitisDatasMap.get(dialog.mCurrentProviceName).get(index);
		dialog.mCurrentCityCode = dialog.mCityCodeDatasMap.get(dialog.mCurrentCityName);
		dialog.setTextviewSize(dialog.mCurrentCityName, dialog.mCityAdapter);
		dialog.mCountyAdapter = new AddressWheelAdapter(dialog, dialog.getContext(),
				dialog.mCountyDatasMap.get(dialog.mCurrentCityName), 0, dialog.maxsize, dialog.minsize);
		dialog.mWheelCountys.setViewAdapter(dialog.mCountyAdapter);
		dialog.mWheelCountys.setCurrentItem(0);
		CountyChangeListener.select(dialog, 0);
	}
}
