/*
 * Click handler that opens the history plan screen from the diet record screen, whichever view was
 * clicked.
 */
package com.renrerix.dafan.sport.ui;

import android.content.Intent;
import android.view.View;

class DietRecordClickListener implements View.OnClickListener {
    final DietRecordActivity activity;

    DietRecordClickListener(DietRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, HistoryPlanActivity.class);
        activity.startActivity(intent);
    }
}
