/*
 * Keeps LocalMotionActivity's tab bar in step with its pager. When a page is selected, it scrolls
 * the bar to that tab's starting offset and highlights that tab. The two scroll callbacks do
 * nothing.
 */
package com.renrerix.dafan.sport.ui;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.util.Logger;

class LocalMotionPageChangeListener implements ViewPager.OnPageChangeListener {
	final LocalMotionActivity activity;
	final LinearLayout rootLayoutNavigation;
	LocalMotionPageChangeListener(LocalMotionActivity activity,LinearLayout rootLayoutNavigation){
		this.activity=activity;
		this.rootLayoutNavigation=rootLayoutNavigation;
	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int i) {
		Logger.debug(BaseActivity.TAG, i + "");
		// Tab i carries tag i, so this reads length[i]. Selecting page 2 scrolls by the widths of
		// tabs 0 and 1, putting tab 2 at the left edge.
		activity.mNavigationBar.scrollTo(activity.length[(Integer) rootLayoutNavigation.getChildAt(i).getTag()], 0);
		// This is the same LinearLayout as rootLayoutNavigation, the bar's only child.
		LinearLayout layout = (LinearLayout) activity.mNavigationBar.getChildAt(0);
		// Every tab is reset to white before the selected one is colored, so the previous
		// highlight is cleared.
		for (int ii = 0; ii < layout.getChildCount(); ii++) {
			((TextView) layout.getChildAt(ii)).setTextColor(Color.WHITE);
		}
		// 设置选中Tab字体高亮
		((TextView) layout.getChildAt(i)).setTextColor(0xFFFD894A);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

}
