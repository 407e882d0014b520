/*
 * Routes the title bar back button through onBackPressed, so it closes an open popup before
 * finishing.
 */
package com.renrerix.dafan.common.album;

import android.view.View;

class BackClickListener implements View.OnClickListener{

	final PhotoAlbumsActivity activity;
	BackClickListener(PhotoAlbumsActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
