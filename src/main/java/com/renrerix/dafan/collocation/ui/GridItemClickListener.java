/*
 * Opens the detail screen for the tapped grid cell, passing that collocation's id as the extra
 * keyed CollocationDetailActivity.
 */
package com.renrerix.dafan.collocation.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.util.Logger;

class GridItemClickListener implements AdapterView.OnItemClickListener {

    final CollocationMainActivity activity;

    GridItemClickListener(CollocationMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Logger.debug(BaseActivity.TAG, "gridView-->" + position);
        Intent intent = new Intent(activity, CollocationDetailActivity.class);
        // Grid positions map straight onto mCollectionList, unlike the list view, whose header
        // shifts positions by one.
        intent.putExtra("CollocationDetailActivity", activity.mCollectionList.get(position).getId());
        activity.startActivity(intent);
    }
}
