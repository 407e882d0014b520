/*
 * Requests a picture only while isTakePhoto is true, and clears the flag when it does. Every
 * click, whether or not a picture was taken, queues MSG_RESET 3000 ms later to set the flag back
 * to true.
 */
package com.renrerix.dafan.common.camera;

import android.view.View;

class TakePhotoClickListener implements View.OnClickListener {

    final CustomCameraActivity activity;

    TakePhotoClickListener(CustomCameraActivity customCameraActivity) {
        activity = customCameraActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isTakePhoto) {
            activity.mCustomCamera.startPreview();
            activity.mCustomCamera.takePicture(null, null, activity.mPicture);
            activity.isTakePhoto = false;
        }

        activity.handler.sendEmptyMessageDelayed(CustomCameraActivity.MSG_RESET, 3000);
    }
}
