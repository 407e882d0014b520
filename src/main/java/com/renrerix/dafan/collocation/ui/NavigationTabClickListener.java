/*
 * Selects one tab of the collocation library's navigation bar: every child text is reset to white,
 * the clicked tab gets a fixed highlight colour, the view pager moves to the page index stored in
 * the tab's tag, and the indicator is moved below the tab.
 */
package com.renrerix.dafan.collocation.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.util.Logger;

class NavigationTabClickListener implements View.OnClickListener {

    final CollocationLibraryActivity activity;
    final TextView                   tabView;

    NavigationTabClickListener(CollocationLibraryActivity activity, TextView tabView) {
        this.activity = activity;
        this.tabView = tabView;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < activity.mNavigationBarLayout.getChildCount(); i++) {
            ((TextView) activity.mNavigationBarLayout.getChildAt(i)).setTextColor(Color.WHITE);
        }
        tabView.setTextColor(0xFFFD894A);
        activity.mMatchLibraryViewPager.setCurrentItem((Integer) tabView.getTag());
        tabView.getLocationInWindow(activity.location);
        Logger.debug(BaseActivity.TAG, activity.location[0] + "");
        // move the indicator under the centre of the selected tab
        activity.mIndicatorParams.setMargins(activity.location[0] + tabView.getWidth() / 2 - 2, activity.mNavigationBar.getHeight() - 8, 0, 0);
        activity.mViewpageIndicator.setLayoutParams(activity.mIndicatorParams);
    }

}
