/*
 * Opens the detail screen for the tapped list row, passing the matching collocation's id as the
 * extra keyed CollocationDetailActivity, so the detail screen loads that item.
 */
package com.renrerix.dafan.collocation.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.util.Logger;

class ListItemClickListener implements AdapterView.OnItemClickListener {

    final CollocationMainActivity activity;

    ListItemClickListener(CollocationMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Logger.debug(BaseActivity.TAG, "listView-->" + position);
        // For example, a tap on list position 3 opens mCollectionList item 2.
        Intent intent = new Intent(activity, CollocationDetailActivity.class);
        // the list view's first row is its header
        intent.putExtra("CollocationDetailActivity", activity.mCollectionList.get(position - 1).getId());
        activity.startActivity(intent);
    }
}
