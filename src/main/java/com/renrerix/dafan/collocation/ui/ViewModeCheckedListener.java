/*
 * Switches the collocation main screen between list and grid display: exactly one of the two
 * pull-to-refresh views is made visible and the other is removed from layout with GONE; any other
 * checked id changes nothing.
 */
package com.renrerix.dafan.collocation.ui;

import android.view.View;
import android.widget.RadioGroup;

import com.renrerix.dafan.R;

class ViewModeCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final CollocationMainActivity activity;

    ViewModeCheckedListener(CollocationMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.match_main_list:
                activity.mPullToRefreshGridView.setVisibility(View.GONE);
                activity.mPullToRefreshListView.setVisibility(View.VISIBLE);
                break;
            case R.id.match_main_grid:
                activity.mPullToRefreshGridView.setVisibility(View.VISIBLE);
                activity.mPullToRefreshListView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
