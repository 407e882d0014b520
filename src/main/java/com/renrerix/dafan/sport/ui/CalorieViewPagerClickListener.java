/*
 * Click handler shared by SportActivity's two arrow buttons: each tap pages its calorie ViewPager
 * by one item with animation, and a click from the time text opens the activity's popup instead.
 */
package com.renrerix.dafan.sport.ui;

import android.view.View;

import com.renrerix.dafan.R;

class CalorieViewPagerClickListener implements View.OnClickListener {

	final SportActivity activity;
	
	CalorieViewPagerClickListener(SportActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.forward_button:
			// Moves back one index; ViewPager clamps out-of-range indexes, so on page 0 it stays
			// on page 0.
			activity.mCalorieConsumeView.setCurrentItem(activity.mCalorieConsumeView.getCurrentItem() - 1, true);
			break;

		case R.id.backward_button:
			activity.mCalorieConsumeView.setCurrentItem(activity.mCalorieConsumeView.getCurrentItem() + 1, true);
			break;
		case R.id.time_textview:
			activity.initPopupWindow();
			break;
		}
		
	}

}
