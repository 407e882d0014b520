/*
 * Applies a value picked in a single-choice dialog to the publish screen. Each picker writes a
 * unit-labelled text to its view and the raw string to the demand post.
 */
package com.renrerix.dafan.collocation.ui;

import com.renrerix.dafan.dialog.OnSingleSelectedListener;
import com.renrerix.dafan.dialog.SingleSelectorDialog;

class PublishValueSelectListener implements OnSingleSelectedListener {
	final CollocationDemandPublishActivity activity;

	PublishValueSelectListener(CollocationDemandPublishActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSingleSelected(int dialogId, int index, String data) {
		// dialogId tells which picker fired. Any other id changes nothing.
		switch (dialogId) {
			case SingleSelectorDialog.HEIGHT:
				// For example, "170" shows as "170cm" and is stored as "170".
				activity.mUserHeightView.setText(data + "cm");
				activity.mCollocationDemandPost.setHeight(data);
				break;
			case SingleSelectorDialog.WEIGHT:
				activity.mUserWeightView.setText(data + "kg");
				activity.mCollocationDemandPost.setWeight(data);
				break;
			case SingleSelectorDialog.AGE:
				activity.mUserAgeView.setText(data + "岁");
				activity.mCollocationDemandPost.setAge(data);
				break;
			case SingleSelectorDialog.COINS:
				// Integer.valueOf throws NumberFormatException if data is not a whole number. For
				// example, "100" sets currentCoins to 100 and shows "100金币".
				activity.currentCoins = Integer.valueOf(data);
				activity.mCollocationReward.setText(data + "金币");
				activity.mCollocationDemandPost.setReward(data);
				break;
			default:
				break;
		}
	}
	
}
