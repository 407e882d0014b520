/*
 * Opens the collocation detail screen for a tapped guess-like entry, passing its id as an extra.
 * The list position indexes mGuessLikeCollocations directly, so the list must have no header rows.
 */
package com.renrerix.dafan.collocation.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Like条目点击监听
 * 
 */
class LikeItemClickListener implements AdapterView.OnItemClickListener {

	final CollocationMyDemandActivity activity;

	LikeItemClickListener(CollocationMyDemandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, CollocationDetailActivity.class);
		intent.putExtra("CollocationDetailActivity", activity.mGuessLikeCollocations.get(position).getId());
		activity.startActivity(intent);
	}

}
