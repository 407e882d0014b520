/*
 * Jumps both the grid and the list back to their first item on click, whichever one is visible, so
 * switching view mode later also starts at the top.
 */
package com.renrerix.dafan.collocation.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

class ScrollToTopClickListener implements View.OnClickListener {

    final CollocationMainActivity activity;
    final GridView                gridView;
    final ListView                listView;

    ScrollToTopClickListener(CollocationMainActivity activity, GridView gridView, ListView listView) {
        this.activity = activity;
        this.gridView = gridView;
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        gridView.setSelection(0);
        listView.setSelection(0);
    }
}
