package com.renrerix.dafan.sport.ui;

import android.view.View;

import java.util.Timer;

class MapStartClickListener implements View.OnClickListener {
    final MapActivity activity;

    MapStartClickListener(MapActivity activity) {
        this.activity = activity;
    }

    /**
     * The timer is created only once, so repeated clicks never schedule the same task twice. Ticks
     * start after one second and repeat every second.
     */
    @Override
    public void onClick(View v) {
        activity.isStartSport = true;
        if (activity.timer == null) {
            activity.timer = new Timer();
            activity.timer.schedule(activity.timerTask, 1000, 1000);
        }
    }
}
