package com.renrerix.dafan.common.dialogs;

/**
 * Scroll start and finish are ignored, as in the AddressDialog. The city updates come from the
 * changed listener.
 */
class ChangeCityScrollListener extends CityScrollListener {

	ChangeCityScrollListener(ChangeAddressDialog dialog) {
		super(null);
	}
}
