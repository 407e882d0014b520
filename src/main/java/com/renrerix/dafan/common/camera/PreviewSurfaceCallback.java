package com.renrerix.dafan.common.camera;

import android.view.SurfaceHolder;

import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.util.Logger;

import java.io.IOException;

class PreviewSurfaceCallback implements SurfaceHolder.Callback {

    final CustomCameraActivity activity;

    PreviewSurfaceCallback(CustomCameraActivity customCameraActivity) {
        activity = customCameraActivity;
    }

    /**
     * Runs at least once after surfaceCreated and again on each size or format change, so the
     * 90-degree rotation is applied on every change.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {

        // If your preview can change or rotate, take care of those events here.
        // Make sure to stop the preview before resizing or reformatting it.

        if (activity.mHolder.getSurface() == null) {
            // preview surface does not exist
            return;
        }

        // stop preview before making changes
        try {
            activity.mCustomCamera.stopPreview();
        } catch (Exception e) {
            // ignore: tried to stop a non-existent preview
        }

        // rotate the preview, then start it again
        activity.mCustomCamera.setDisplayOrientation(90);

        try {
            // The holder is attached again after rotation and the preview restarted; failures are
            // only logged.
            activity.mCustomCamera.setPreviewDisplay(activity.mHolder);
            activity.mCustomCamera.startPreview();

        } catch (Exception e) {
            Logger.debug(BaseActivity.TAG, "Error starting camera preview: " + e.getMessage());
        }
    }

    public void surfaceCreated(SurfaceHolder holder) {
        // The Surface has been created, now tell the camera where to draw the preview.
        try {
            // Starts the preview at the default orientation; surfaceChanged follows and applies
            // the rotation.
            activity.mCustomCamera.setPreviewDisplay(holder);
            activity.mCustomCamera.startPreview();
        } catch (IOException e) {
            Logger.debug(BaseActivity.TAG, "Error setting camera preview: " + e.getMessage());
        }

    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the preview is stopped here; the camera is released in the activity's onStop().
        if (activity.mCustomCamera != null) {
            // Frame callbacks are cleared and the preview stopped while the camera is still open.
            activity.mCustomCamera.setPreviewCallback(null);
            activity.mCustomCamera.stopPreview();
        }

    }

}
