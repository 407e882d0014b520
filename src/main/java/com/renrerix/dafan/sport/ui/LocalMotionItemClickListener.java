/*
 * Opens the indoor sport item screen when any grid cell is tapped, then sets the grid's height to
 * the item width the activity reports.
 */
package com.renrerix.dafan.sport.ui;

import android.content.Intent;
import android.support.v4.view.ViewPager.LayoutParams;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

class LocalMotionItemClickListener implements AdapterView.OnItemClickListener {
    final LocalMotionActivity activity;
    final GridView gridView;

    LocalMotionItemClickListener(LocalMotionActivity activity, GridView gridView) {
        this.activity = activity;
        this.gridView = gridView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, IndoorSportItemActivity.class);
        activity.startActivity(intent);
        // The cast needs the grid's params to be ViewPager.LayoutParams, which holds only when the
        // grid's parent supplies that type, or a ClassCastException is thrown.
        LayoutParams params = (LayoutParams) gridView.getLayoutParams();
        params.height = activity.getGridViewItemWidth();
        gridView.setLayoutParams(params);
    }
}
