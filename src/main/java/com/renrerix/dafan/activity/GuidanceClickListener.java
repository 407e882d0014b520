/*
 * Click handler that leaves the guidance screen by opening MainActivity, then finishing the
 * guidance activity so back does not return to it.
 */
package com.renrerix.dafan.activity;

import android.content.Intent;
import android.view.View;

class GuidanceClickListener implements View.OnClickListener {
    final GuidanceActivity activity;

    GuidanceClickListener(GuidanceActivity guidanceActivity) {
        this.activity = guidanceActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
