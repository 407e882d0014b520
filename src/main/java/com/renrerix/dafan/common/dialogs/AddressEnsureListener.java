package com.renrerix.dafan.common.dialogs;

/**
 * Told the area picked in the AddressDialog when its confirm button is tapped. The county name and
 * code are empty for a city without counties.
 */
public interface AddressEnsureListener {
	void onAddressEnsure(String provinceName, String cityName, String countyName, String cityCode,
			String countyCode);
}
