/*
 * Starts SportDietMenuActivity on top of the given CalorieRecordActivity when the view it is
 * attached to is clicked; the intent carries no extras.
 */
package com.renrerix.dafan.sport.ui;

import android.content.Intent;
import android.view.View;

class OpenDietMenuListener implements View.OnClickListener {
	final CalorieRecordActivity activity;
	
	OpenDietMenuListener(CalorieRecordActivity activity){
		this.activity = activity;		
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,SportDietMenuActivity.class);
		activity.startActivity(intent);		
	}

}
