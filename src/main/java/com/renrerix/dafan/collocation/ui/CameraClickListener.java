/*
 * Opens the custom camera screen from the collocation main screen each time the attached view is
 * clicked; the intent carries no extras, so the camera screen gets no input from here.
 */
package com.renrerix.dafan.collocation.ui;

import android.content.Intent;
import android.view.View;

import com.renrerix.dafan.common.camera.CustomCameraActivity;

class CameraClickListener implements View.OnClickListener {

    final CollocationMainActivity activity;

    CameraClickListener(CollocationMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CustomCameraActivity.class);
        activity.startActivity(intent);
    }
}
