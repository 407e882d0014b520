/*
 * Keeps the heading from the first orientation value, which the location marker uses as its
 * direction.
 */
package com.renrerix.dafan.sport.ui;

import android.util.Log;

import com.renrerix.dafan.geo.OrientationListener;

class MapOrientationListener implements OrientationListener {
    final MapActivity activity;

    MapOrientationListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOrientationChanged(float[] values) {
        // Changes of 10 or less are ignored: at 90, a reading of 95 keeps 90, while 101 replaces
        // it.
        if (Math.abs(activity.mRotation - values[0]) > 10) {
            activity.mRotation = values[0];
        }
        Log.d("MapActivity", "方向:" + activity.mRotation);
    }
}
