/*
 * Handles the first entry of the plan drop-down built by ShowPlanMenuListener: it starts
 * SlimmingPlanActivity through that listener's activity, then dismisses the popup it was created
 * with, which also removes the anchor's detach listener.
 */
package com.renrerix.dafan.sport.ui;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

class OpenSlimmingPlanListener implements View.OnClickListener {
	final ShowPlanMenuListener parent;
	final PopupWindow window;
	
	OpenSlimmingPlanListener(ShowPlanMenuListener listener, PopupWindow window){
		this.parent = listener;
		this.window = window;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(parent.activity,SlimmingPlanActivity.class);
		parent.activity.startActivity(intent);
		window.dismiss();
	}

}
