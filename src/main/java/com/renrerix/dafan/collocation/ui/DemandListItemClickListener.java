/*
 * Sends a tapped demand to one of two screens. A demand with collocations opens its collocation
 * screen, and one with none opens the push screen. Either way, the demand object itself travels as
 * the extra.
 */
package com.renrerix.dafan.collocation.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renrerix.dafan.util.DialogUtil;

/**
 * 需求列表点击
 * 
 */
class DemandListItemClickListener implements AdapterView.OnItemClickListener {
	
	final CollocationMyDemandListActivity activity;

	DemandListItemClickListener(CollocationMyDemandListActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent,
			final View view, final int position, final long id) {
		// Subtracts one for a single header row, so list position 1 is the first demand; this
		// mapping holds only with exactly one header.
		int position2 = position - 1;
		Intent intent = new Intent();
		String collocationCount = activity.mCollocationMyDemandList.get(position2).getCollocationCount();
		// The count is compared as text, so only exactly "0" takes the push branch; null, empty or
		// "00" open the demand screen.
		if (!"0".equals(collocationCount)) {// 搭配数大于0
			intent.setClass(activity, CollocationMyDemandActivity.class);
			intent.putExtra("CollocationMyDemandActivity", activity.mCollocationMyDemandList.get(position2));
		} else {
			intent.setClass(activity, CollocationDemandPushActivity.class);
			intent.putExtra("CollocationDemandPushActivity", activity.mCollocationMyDemandList.get(position2));
		}
		DialogUtil.startIntent(activity, intent);
	}
	

}
