/*
 * Opens SportDietMenuDetailActivity when any row of the detail list is tapped; the row position
 * and id are ignored, so every row leads to the same screen.
 */
package com.renrerix.dafan.sport.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class DietMenuDetailClickListener implements AdapterView.OnItemClickListener {

	final SportDietMenuActivity activity;
	
	DietMenuDetailClickListener(SportDietMenuActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Intent intent = new Intent(activity, SportDietMenuDetailActivity.class);
		activity.startActivity(intent);
	}
}
