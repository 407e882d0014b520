/*
 * Handles the second entry of the plan drop-down built by ShowPlanMenuListener: it starts
 * DietRecordActivity through that listener's activity, then dismisses the popup, which also
 * unhooks the popup's detach listener.
 */
package com.renrerix.dafan.sport.ui;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

class OpenDietRecordListener implements View.OnClickListener {
	final ShowPlanMenuListener parent;
	final PopupWindow window;
	
	OpenDietRecordListener(ShowPlanMenuListener listener, PopupWindow window){
		this.parent = listener;
		this.window = window;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(parent.activity, DietRecordActivity.class);
		parent.activity.startActivity(intent);
		window.dismiss();
	}

}
