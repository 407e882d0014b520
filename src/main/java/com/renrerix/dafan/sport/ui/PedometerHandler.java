/*
 * Updates the pedometer step display on STEPS_MSG and ignores other message codes.
 */
package com.renrerix.dafan.sport.ui;

import android.os.Handler;
import android.os.Message;

class PedometerHandler extends Handler {
    final PedometerActivity activity;

    PedometerHandler(PedometerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case PedometerActivity.STEPS_MSG:
                // The shown total is the screen's current count plus the latest count reported
                // through the step callback.
                activity.mCurentStepView.setText(String.valueOf(activity.mCurrentStepNum + activity.mBackgroungStepNum));
                break;
        }
    }
}
