/*
 * Finishes the diet main screen when the title bar's back view is clicked.
 */
package com.renrerix.dafan.diet.ui;

import android.view.View;

class DietMainBackListener implements View.OnClickListener {

    final DietMainActivity activity;

    DietMainBackListener(DietMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
