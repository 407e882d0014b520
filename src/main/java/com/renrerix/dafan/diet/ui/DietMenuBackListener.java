/*
 * Finishes the diet menu screen when its title-bar back view is clicked.
 */
package com.renrerix.dafan.diet.ui;

import android.view.View;

class DietMenuBackListener implements View.OnClickListener {

    final DietMenuActivity activity;

    DietMenuBackListener(DietMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
