/*
 * Supplies the rows of the diet menu detail list: every row is the same inflated item layout,
 * whatever item sits at that position.
 */
package com.renrerix.dafan.sport.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;

import java.util.ArrayList;

class DietMenuDetailAdapter extends AbstractBaseAdapter<String> {
	final SportDietMenuActivity activity;
	
	public DietMenuDetailAdapter(SportDietMenuActivity activity, Context context, ArrayList items) {
		super(context, items);
		this.activity = activity;
	}

	@Override
	public View createView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated only when no recycled view is offered; neither position nor item content is
			// bound, so all rows look alike.
			convertView = inflater.inflate(R.layout.item_sport_diet_menu_detail, null); 
		}
		return convertView;
	}

}
