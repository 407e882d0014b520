/*
 * Opens the collocation detail screen for a tapped row of the demand screen's list, passing that
 * collocation's id as an extra.
 */
package com.renrerix.dafan.collocation.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renrerix.dafan.util.DialogUtil;

/**
 * 我的搭配需求条目点击监听
 * 
 */
class DemandItemClickListener implements AdapterView.OnItemClickListener {

	final CollocationMyDemandActivity activity;

	DemandItemClickListener(CollocationMyDemandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps on header rows are ignored. Other positions are shifted by the header count to
		// index the project list, so with one header, list position 3 maps to element 2.
		if (position < activity.mCollocationMyDemandListView.getHeaderViewsCount()) {
			return;
		}
		Intent intent = new Intent(activity, CollocationDetailActivity.class);
		intent.putExtra("CollocationDetailActivity", activity.mCollcoationProjectList.get(position - activity.mCollocationMyDemandListView.getHeaderViewsCount()).getId());
		DialogUtil.startIntent(activity, intent);
	}

}
