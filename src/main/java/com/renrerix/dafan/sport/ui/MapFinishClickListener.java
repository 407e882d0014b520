/*
 * Closes the map screen on click by finishing its activity.
 */
package com.renrerix.dafan.sport.ui;

import android.view.View;

class MapFinishClickListener implements View.OnClickListener {
    final MapActivity activity;

    MapFinishClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
