/*
 * Opens the design screen for the current demand. The demand is passed under the extra key
 * "CollocationDesignActivity", so the receiver must read it with that key.
 */
package com.renrerix.dafan.collocation.ui;

import android.content.Intent;
import android.view.View;

class DesignButtonClickListener implements View.OnClickListener {
	final CollocationDemandDetailActivity activity;
	DesignButtonClickListener(CollocationDemandDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CollocationDesignActivity.class);
        intent.putExtra("CollocationDesignActivity", activity.mCollocationDemand);
		activity.startActivity(intent);
	}
	
}
