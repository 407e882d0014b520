/*
 * Opens SportActivity's calorie popup; SportActivity sets this as the click handler of its title
 * bar heading.
 */
package com.renrerix.dafan.sport.ui;

import android.view.View;

class PopupWindowClickListener implements View.OnClickListener {
	final SportActivity activity;
	
	PopupWindowClickListener(SportActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.initPopupWindow();
		
	}

}
