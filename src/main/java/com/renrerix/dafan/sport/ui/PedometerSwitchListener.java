/*
 * Saves the pedometer switch position to preferences, true when slid open and false when closed.
 */
package com.renrerix.dafan.sport.ui;

import com.renrerix.dafan.util.PreferenceUtil;
import com.renrerix.dafan.view.SlideSwitch.OnSlideListener;

class PedometerSwitchListener implements OnSlideListener {
    final PedometerActivity activity;

    PedometerSwitchListener(PedometerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void open() {
        // Both methods must write the same key, or the saved state would be split across two
        // entries.
        PreferenceUtil.putBoolean(activity, "sp_key_pedometer_state", true);
    }

    @Override
    public void close() {
        PreferenceUtil.putBoolean(activity, "sp_key_pedometer_state", false);
    }
}
