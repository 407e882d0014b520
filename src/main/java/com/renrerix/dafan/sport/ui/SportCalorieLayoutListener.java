/*
 * Records the calorie consumption view's height after each global layout pass, since getHeight
 * returns 0 until the view has been laid out.
 */
package com.renrerix.dafan.sport.ui;

import android.view.ViewTreeObserver;

class SportCalorieLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SportActivity activity;

    SportCalorieLayoutListener(SportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.mCalorieConsumeViewHeight = activity.mCalorieConsumeView.getHeight();
    }
}
