/*
 * Supplies the AddressDialog's wheels with place names. ArrayWheelAdapter asks for the count and
 * for each item's text, and this class answers straight from items.
 */
package com.renrerix.dafan.common.dialogs;

import android.content.Context;

import com.renrerix.dafan.R;
import com.renrerix.dafan.common.widgets.adapters.ArrayWheelAdapter;

import java.util.ArrayList;

/**
 * Wheel adapter over a list of place names, in the birth-year item layout.
 */
class AddressWheelAdapter extends ArrayWheelAdapter {

	final AddressDialog dialog;

	ArrayList<String> items;

	AddressWheelAdapter(AddressDialog _dialog, Context context, ArrayList<String> _items, int currentItem,
			int maxTextSize, int minTextSize) {
		super(context, R.layout.item_birth_year, 0, currentItem, maxTextSize, minTextSize);
		dialog = _dialog;
		items = _items;
		// The text goes into the tempValue view inside each inflated item rather than into the
		// item's root view.
		setItemTextResource(R.id.tempValue);
	}

	@Override
	public int getItemsCount() {
		return items.size();
	}

	@Override
	protected CharSequence getItemText(int index) {
		return items.get(index);
	}
}
