/*
 * Runs when the province wheel changes and passes the choice down: first the province name, then a
 * new city adapter, then CityChangeListener.select, which in turn resets the county wheel.
 */
package com.renrerix.dafan.common.dialogs;

import com.renrerix.dafan.common.widgets.views.OnWheelChangedListener;
import com.renrerix.dafan.common.widgets.views.WheelView;

/**
 * A new province: its cities go onto the city wheel, which starts again at the first one.
 */
class ProvinceChangeListener implements OnWheelChangedListener {

	final AddressDialog dialog;

	ProvinceChangeListener(AddressDialog _dialog) {
		dialog = _dialog;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		dialog.mCurrentProviceName = dialog.mProvinceDatas.get(newValue);
		dialog.setTextviewSize(dialog.mCurrentProviceName, dialog.mProvinceAdapter);
		// A new adapter is built rather than the old one updated, with 0 as its current item, so
		// the first city starts at the large text size.
		dialog.mCityAdapter = new AddressWheelAdapter(dialog, dialog.getContext(),
				dialog.mCitisDatasMap.get(dialog.mCurrentProviceName), 0, dialog.maxsize, dialog.minsize);
		dialog.mWheelCitys.setViewAdapter(dialog.mCityAdapter);
		dialog.mWheelCitys.setCurrentItem(0);
		// Selecting city 0 here keeps the city name, city code and county wheel in step with the
		// new city list.
		CityChangeListener.select(dialog, 0);
	}
}
