package com.renrerix.dafan.common.widgets.adapter;

import android.content.Context;

import com.renrerix.dafan.common.widgets.adapters.ArrayWheelAdapter;

/**
 * Wheel items from an array, each shown as its toString() in a plain TextView.
 */
public class WheelAdapter<T> extends ArrayWheelAdapter {

	private static final int TEXT_SIZE = 18;

	private final T[] items;

	public WheelAdapter(Context context, T[] items) {
		super(context, 0, 0, -1, TEXT_SIZE, TEXT_SIZE);
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	protected CharSequence getItemText(int index) {
		return String.valueOf(items[index]);
	}
}
