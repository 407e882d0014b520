/*
 * Responds to a tap on any diet menu category by appending a one-space entry to the shared detail
 * data and telling the detail adapter to redraw, so the detail list gains one row per tap,
 * whichever category was picked.
 */
package com.renrerix.dafan.sport.ui;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class DietMenuCategoryClickListener implements AdapterView.OnItemClickListener {

	final SportDietMenuActivity activity;
	final ArrayList list;
	final DietMenuDetailAdapter detailAdapter;
	
	DietMenuCategoryClickListener(SportDietMenuActivity activity, ArrayList list, DietMenuDetailAdapter adapter){
		this.activity = activity;
		this.list = list;
		this.detailAdapter = adapter;
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		list.add(" ");
		detailAdapter.notifyDataSetChanged();
	}

}
