package com.renrerix.dafan.common.dialogs;

/**
 * Told the province and city picked in the ChangeAddressDialog.
 */
public interface AddressSelectListener {
	void onAddressSelect(String province, String city);
}
