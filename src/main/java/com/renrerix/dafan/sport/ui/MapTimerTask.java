/*
 * Posts message 1 from the Timer's thread to the activity's time handler, so the clock text is
 * updated on the handler's thread.
 */
package com.renrerix.dafan.sport.ui;

import java.util.TimerTask;

class MapTimerTask extends TimerTask {
    final MapActivity activity;

    MapTimerTask(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.timeHandler.sendEmptyMessage(1);
    }
}
