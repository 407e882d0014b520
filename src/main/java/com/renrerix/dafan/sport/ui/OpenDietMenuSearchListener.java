/*
 * Opens SportDietMenuSearchActivity when SportDietMenuActivity's search field is tapped, so the
 * field acts as a button; the intent carries no query.
 */
package com.renrerix.dafan.sport.ui;

import android.content.Intent;
import android.view.View;

class OpenDietMenuSearchListener implements View.OnClickListener {

	final SportDietMenuActivity activity;
	
	OpenDietMenuSearchListener(SportDietMenuActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SportDietMenuSearchActivity.class);
		activity.startActivity(intent);
	}

}
