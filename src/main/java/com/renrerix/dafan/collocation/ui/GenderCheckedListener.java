/*
 * Writes the chosen gender into the demand being published. The man button stores "1" and the
 * woman button stores "0". Any other id leaves the stored gender unchanged.
 */
package com.renrerix.dafan.collocation.ui;

import android.widget.RadioGroup;

import com.renrerix.dafan.R;

class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final CollocationDemandPublishActivity activity;

	GenderCheckedListener(CollocationDemandPublishActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			case R.id.man:
				activity.mCollocationDemandPost.setGender("1");
				break;
			case R.id.woman:
				activity.mCollocationDemandPost.setGender("0");
				break;
			default:
				break;
		}
	}
}
