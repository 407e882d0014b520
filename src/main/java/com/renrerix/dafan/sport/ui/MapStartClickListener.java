package com.renrerix.dafan.sport.ui;

import android.view.View;
import android.widget.Button;

import com.renrerix.dafan.R;

import java.util.Timer;

class MapStartClickListener implements View.OnClickListener {
    final MapActivity activity;

    MapStartClickListener(MapActivity activity) {
        this.activity = activity;
    }

    /**
     * Starts the sport, or ends it when it runs. Ticks start after one second and repeat every
     * second; ending cancels the timer and readies a fresh task for the next start.
     */
    @Override
    public void onClick(View v) {
        if (activity.isStartSport) {
            activity.isStartSport = false;
            activity.timer.cancel();
            activity.timer = null;
            activity.timerTask = new MapTimerTask(activity);
            ((Button) v).setText(R.string.start);
            return;
        }
        ((Button) v).setText(R.string.end);
        activity.isStartSport = true;
        if (activity.timer == null) {
            activity.timer = new Timer();
            activity.timer.schedule(activity.timerTask, 1000, 1000);
        }
    }
}
