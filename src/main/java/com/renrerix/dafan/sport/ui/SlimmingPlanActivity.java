/*
 * Slimming plan screen with the static activity_slimming_plan body and a right title bar button
 * labelled from R.string.history_plan, whose click goes to SlimmingPlanClickListener.
 */
package com.renrerix.dafan.sport.ui;

import android.os.Bundle;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;

public class SlimmingPlanActivity extends BaseActivity {

	@Override
	protected void initView() {
		setTitleBarHeading(R.string.slimming_plan);
		setTitleBarRightButtonText(R.string.history_plan);
		setTitleBarRightButtonClick(new SlimmingPlanClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_slimming_plan);
		
	}
}
