/*
 * Opens the slim state screen when a history plan row is tapped, except for the last row of the
 * item list held here.
 */
package com.renrerix.dafan.sport.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class HistoryPlanItemClickListener implements AdapterView.OnItemClickListener {
    final HistoryPlanActivity activity;
    final ArrayList items;

    HistoryPlanItemClickListener(HistoryPlanActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The last position is left out: with 5 items, positions 0 to 3 open the screen and
        // position 4 does nothing.
        if (position != items.size() - 1) {
            Intent intent = new Intent(activity, SlimStateActivity.class);
            activity.startActivity(intent);
        }
    }
}
