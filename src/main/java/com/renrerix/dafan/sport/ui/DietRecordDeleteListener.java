package com.renrerix.dafan.sport.ui;

import android.view.View;

class DietRecordDeleteListener implements View.OnClickListener {
    final DietRecordAdapter adapter;
    final int position;

    DietRecordDeleteListener(DietRecordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Removes the entry at the position captured when the row was bound, then refreshes the list
     * and closes the swipe list's open rows.
     */
    @Override
    public void onClick(View v) {
        adapter.data.remove(position);
        adapter.notifyDataSetChanged();
        adapter.activity.mSwipeListView.closeOpenItems();
    }
}
