/*
 * Shows past search terms as grey, left-padded text rows, calling toString on each item; the
 * layout resource is passed to ArrayAdapter, but the rows are built in code.
 */
package com.renrerix.dafan.sport.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class SearchHistoryAdapter<T> extends ArrayAdapter {
	private T[] items;
	final SportDietMenuSearchActivity activity;
	
	public SearchHistoryAdapter(SportDietMenuSearchActivity activity, Context context, int resource, T[] items) {
		super(context, resource, items);
		this.activity = activity;
		this.items = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Colour and padding are set only when the TextView is created, because recycled views
		// keep them.
		if (convertView == null) {
			convertView = new TextView(activity);
			((TextView)convertView).setTextColor(0xff999999);
			((TextView)convertView).setPadding(30, 10, 10, 10);
		}
		((TextView)convertView).setText(items[position].toString());
		return convertView;
	}

}
