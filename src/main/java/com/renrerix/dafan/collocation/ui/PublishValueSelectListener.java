package com.renrerix.dafan.collocation.ui;

import com.renrerix.dafan.dialog.OnSingleSelectedListener;

class PublishValueSelectListener implements OnSingleSelectedListener {
	final CollocationDemandPublishActivity activity;

	PublishValueSelectListener(CollocationDemandPublishActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSingleSelected(int dialogId, int index, String data) {
		// dialogId tells which picker fired: 1001 height, 1002 weight, 1005 age, 1006 reward. Any
		// other id changes nothing.
		switch (dialogId) {
			case 1001:
				activity.mUserHeightView.setText(data + "cm");
				activity.mCollocationDemandPost.setHeight(data);
				break;
			case 1002:
				activity.mUserWeightView.setText(data + "kg");
				activity.mCollocationDemandPost.setWeight(data);
				break;
			case 1005:
				activity.mUserAgeView.setText(data + "岁");
				activity.mCollocationDemandPost.setAge(data);
				break;
			case 1006:
				// Integer.valueOf throws NumberFormatException on non-numeric text, so the reward
				// picker must offer digit strings only.
				activity.currentCoins = Integer.valueOf(data);
				activity.mCollocationReward.setText(data + "金币");
				activity.mCollocationDemandPost.setReward(data);
				break;
			default:
				break;
		}
	}
	
}
