/*
 * Starts SportHeatRecordActivity from the dish detail screen, where SportDietMenuDetailActivity
 * attaches it to the confirm text; no extras are put in the intent.
 */
package com.renrerix.dafan.sport.ui;

import android.content.Intent;
import android.view.View;

class OpenHeatRecordListener implements View.OnClickListener {
	final SportDietMenuDetailActivity activity;
	
	OpenHeatRecordListener(SportDietMenuDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SportHeatRecordActivity.class);
		activity.startActivity(intent);
		
	}

}
