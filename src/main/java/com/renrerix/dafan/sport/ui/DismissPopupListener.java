/*
 * Closes SportActivity's calorie popup; initPopupWindow attaches it to the popup's back control
 * once the popup exists.
 */
package com.renrerix.dafan.sport.ui;

import android.view.View;

class DismissPopupListener implements View.OnClickListener {
	final SportActivity activity;
	DismissPopupListener(SportActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
	}

}
