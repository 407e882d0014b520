/*
 * On click, shows the album popup at the bottom of the grid's window, raised by the album button's
 * measured height, then posts message 1001 to the activity handler after 500 ms. The first click
 * also re-runs initPopuWindow.
 */
package com.renrerix.dafan.common.album;

import android.view.Gravity;
import android.view.View;

class ShowAlbumsClickListener implements View.OnClickListener {

	final PhotoAlbumsActivity activity;

	ShowAlbumsClickListener(PhotoAlbumsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.isFirstOpenWindow) {
			activity.initPopuWindow();
			activity.isFirstOpenWindow = false;
		}
		activity.mPopupWindow.showAtLocation(
				activity.mPhotoItemGridView,
				Gravity.BOTTOM, 0,
				activity.mPhotoAlbumsButton.getMeasuredHeight());
		// 关闭Activity中窗口的亮度
		activity.handler.sendEmptyMessageDelayed(1001,
				500);
	}
}
