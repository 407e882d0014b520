/*
 * Closes the diet menu screen by finishing its SportDietMenuActivity; that screen attaches it to
 * its back control.
 */
package com.renrerix.dafan.sport.ui;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final SportDietMenuActivity activity;
	
	CloseClickListener(SportDietMenuActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
