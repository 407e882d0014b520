/*
 * Renders the diet menu category names as plain rows with black text on white, reusing recycled
 * row views and inflating the given layout only when none is offered.
 */
package com.renrerix.dafan.sport.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class DietMenuCategoryAdapter extends ArrayAdapter<String> {

	final SportDietMenuActivity activity;
	int layoutRes;
	String[] items;
	
	public DietMenuCategoryAdapter(SportDietMenuActivity activity, Context context, int layoutRes, String[] strings) {
		super(context, layoutRes, strings);
		this.activity = activity;
		this.layoutRes = layoutRes;
		this.items = strings;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			// The TextView casts below require layoutRes to inflate a bare TextView at its root,
			// as android.R.layout.simple_list_item_1 does; with a null parent, the XML root's
			// layout params are not applied.
			convertView = inflater.inflate(layoutRes, null);
		}
		
		((TextView)convertView).setTextColor(Color.BLACK);
		convertView.setBackgroundColor(Color.WHITE);
		((TextView)convertView).setText(items[position]);
		return convertView;
	}

}
