package com.renrerix.dafan.common.dialogs;

/**
 * Scroll start and finish are ignored, as in the AddressDialog. The county updates come from the
 * changed listener.
 */
class ChangeCountyScrollListener extends CountyScrollListener {

	ChangeCountyScrollListener(ChangeAddressDialog dialog) {
		super(null);
	}
}
