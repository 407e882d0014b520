/*
 * Opens the collocation library screen from the design screen. The intent carries no extras.
 */
package com.renrerix.dafan.collocation.ui;

import android.content.Intent;
import android.view.View;

class OpenLibraryClickListener implements View.OnClickListener {
	final CollocationDesignActivity activity;
	
	OpenLibraryClickListener(CollocationDesignActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CollocationLibraryActivity.class);
		activity.startActivity(intent);
	}
}
