/*
 * Counts one indoor sport repetition for each step event: it increments the activity's counter,
 * logs the new total and asks the activity to redraw the count.
 */
package com.renrerix.dafan.sport.ui;

import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.sport.service.StepListener;
import com.renrerix.dafan.util.Logger;

class IndoorSportStepListener implements StepListener {
    final IndoorSportItemActivity activity;

    IndoorSportStepListener(IndoorSportItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStep() {
        activity.mSportItemNum++;
        Logger.debug(BaseActivity.TAG, "" + activity.mSportItemNum);
        activity.updateSportNumUI();
    }
}
