/*
 * Stores each count from the step service as the background count and posts STEPS_MSG, so the
 * handler redraws the total on its own thread.
 */
package com.renrerix.dafan.sport.ui;

import com.renrerix.dafan.sport.service.StepCallback;

class PedometerStepCallback implements StepCallback {

    final PedometerActivity activity;

    PedometerStepCallback(PedometerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStepCount(int stepCount) {
        activity.mBackgroungStepNum = stepCount;
        activity.mHandler.sendEmptyMessage(PedometerActivity.STEPS_MSG);
    }
}
