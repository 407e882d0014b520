package com.renrerix.dafan.common.dialogs;

/**
 * Scroll start and finish are ignored, as in the AddressDialog. The province updates come from the
 * changed listener.
 */
class ChangeProvinceScrollListener extends ProvinceScrollListener {

	ChangeProvinceScrollListener(ChangeAddressDialog dialog) {
		super(null);
	}
}
