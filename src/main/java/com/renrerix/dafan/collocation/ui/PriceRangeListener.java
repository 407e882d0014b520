/*
 * Stores the chosen price range on the publish screen and shows it. The raw strings are kept as
 * the min and max price.
 */
package com.renrerix.dafan.collocation.ui;

import com.renrerix.dafan.dialog.OnMoneyRangeSelectedListener;

class PriceRangeListener implements OnMoneyRangeSelectedListener {
	final CollocationDemandPublishActivity activity;

	PriceRangeListener(CollocationDemandPublishActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onMoneyRangeSelected(String startRange, String endRange) {
		activity.currentMinPrice = startRange;
		activity.currentMaxPrice = endRange;
		// For example, "100" and "300" show as "￥100-￥300".
		activity.mCollocationPriceView.setText("￥" + startRange + "-￥" + endRange);
	}
	
}
