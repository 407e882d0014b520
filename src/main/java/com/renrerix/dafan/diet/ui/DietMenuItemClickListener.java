/*
 * Opens DietMenuDetailActivity on any tap in the main screen's selection-menu grid. Position and
 * id are ignored, so every item opens the same screen.
 */
package com.renrerix.dafan.diet.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class DietMenuItemClickListener implements AdapterView.OnItemClickListener {

    final DietMainActivity activity;

    DietMenuItemClickListener(DietMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, DietMenuDetailActivity.class);
        activity.startActivity(intent);
    }
}
