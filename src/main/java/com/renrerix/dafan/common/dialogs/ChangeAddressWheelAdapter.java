package com.renrerix.dafan.common.dialogs;

import android.content.Context;

import java.util.ArrayList;

/**
 * Wheel adapter over a list of place names for the ChangeAddressDialog, the same as the
 * AddressDialog's.
 */
class ChangeAddressWheelAdapter extends AddressWheelAdapter {

	ChangeAddressWheelAdapter(ChangeAddressDialog dialog, Context context, ArrayList<String> items, int currentItem,
			int maxTextSize, int minTextSize) {
		super(null, context, items, currentItem, maxTextSize, minTextSize);
	}
}
