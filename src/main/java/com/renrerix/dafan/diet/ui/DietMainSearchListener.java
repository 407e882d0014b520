/*
 * Handles a click on the main screen's search view only by showing a short toast with fixed text.
 */
package com.renrerix.dafan.diet.ui;

import android.view.View;
import android.widget.Toast;

class DietMainSearchListener implements View.OnClickListener {

    final DietMainActivity activity;

    DietMainSearchListener(DietMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity, "搜索", Toast.LENGTH_SHORT).show();
    }
}
