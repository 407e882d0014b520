package com.renrerix.dafan.sport.ui;

import android.content.Intent;
import android.view.View;

/**
 * The diet record's footer: opens the food picker to add what was eaten.
 */
class DietRecordFooterClickListener implements View.OnClickListener {
	final DietRecordActivity activity;

	DietRecordFooterClickListener(DietRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SportDietMenuActivity.class);
		activity.startActivity(intent);
	}
}
