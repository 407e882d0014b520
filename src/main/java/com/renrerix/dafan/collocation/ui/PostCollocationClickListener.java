/*
 * Sends the design when its button is tapped, by calling the activity's postCollocationToServer.
 * No checks are made here.
 */
package com.renrerix.dafan.collocation.ui;

import android.view.View;

//提交设计
class PostCollocationClickListener implements View.OnClickListener {
	final CollocationDesignActivity activity;
	
	PostCollocationClickListener(CollocationDesignActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.postCollocationToServer();
	}
	
}
