/*
 * Logs the visible window of the user information list on every scroll callback, without changing
 * any state.
 */
package com.renrerix.dafan.sport.ui;

import android.widget.AbsListView;

import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.util.Logger;

class UserInformationScrollListener implements AbsListView.OnScrollListener {
    final UserInformationActivity activity;

    UserInformationScrollListener(UserInformationActivity activity) {
        this.activity = activity;
    }

    /**
     * Scroll state changes are ignored, and only position updates are logged.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // For a list of 20 rows showing 5 starting at index 3, it logs 3, 5 and 20.
        Logger.debug(BaseActivity.TAG, "firstVisibleItem--" + firstVisibleItem);
        Logger.debug(BaseActivity.TAG, "visibleItemCount--" + visibleItemCount);
        Logger.debug(BaseActivity.TAG, "totalItemCount--" + totalItemCount);
    }
}
