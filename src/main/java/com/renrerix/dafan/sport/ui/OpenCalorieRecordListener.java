/*
 * Starts CalorieRecordActivity from SportHeatRecordActivity, which attaches this to its confirm
 * text, leaving the heat record screen on the back stack.
 */
package com.renrerix.dafan.sport.ui;

import android.content.Intent;
import android.view.View;

class OpenCalorieRecordListener implements View.OnClickListener {
	final SportHeatRecordActivity activity;
	
	OpenCalorieRecordListener(SportHeatRecordActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CalorieRecordActivity.class);
		activity.startActivity(intent);
	}

}
