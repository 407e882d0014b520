/*
 * Advances the map screen's elapsed-time clock by one second for each message with code 1 and
 * shows it as hh:mm:ss.
 */
package com.renrerix.dafan.sport.ui;

import android.os.Handler;
import android.os.Message;

class MapTimeHandler extends Handler {
    final MapActivity activity;

    MapTimeHandler(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.second++;
                // Seconds carry into minutes and minutes into hours. Hours never wrap, so 00:59:59
                // becomes 01:00:00, and after 99 hours the field grows to three digits.
                if (activity.second >= 60) {
                    activity.second = 0;
                    activity.minute++;
                    if (activity.minute >= 60) {
                        activity.minute = 0;
                        activity.hour++;
                    }
                }
                activity.mTextViewTime.setText(
                        String.format("%02d", activity.hour) + ":" +
                                String.format("%02d", activity.minute) + ":" +
                                String.format("%02d", activity.second));
                break;
        }
        super.handleMessage(msg);
    }
}
