/*
 * Shows the demand screen's more-menu popup as a drop-down under the title bar, pushed right by
 * the full screen width.
 */
package com.renrerix.dafan.collocation.ui;

import android.view.View;

import com.renrerix.dafan.util.ScreenUtil;

/**
 * 更多菜单点击监听
 * 
 */
class MoreMenuClickListener implements View.OnClickListener {

	/**
	 * 需求
	 */
	final CollocationMyDemandActivity activity;

	MoreMenuClickListener(CollocationMyDemandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int screenWidth = ScreenUtil.getScreenWidth(activity);
		activity.mMoreWindow.showAsDropDown(activity.getTitleBar(), screenWidth, 0);
	}

}
