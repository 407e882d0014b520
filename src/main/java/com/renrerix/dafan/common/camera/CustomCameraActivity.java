/*
 * Shows a live camera preview and takes still pictures. onCreate opens the default camera and
 * registers PreviewSurfaceCallback, which attaches and starts the preview once the surface exists.
 * The shutter button goes to TakePhotoClickListener, and the captured image goes to
 * PictureSaveCallback. The camera is released in onStop and opened again in onRestart; isTakePhoto
 * gates the shutter until MSG_RESET calls resetClick.
 */
package com.renrerix.dafan.common.camera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.util.Logger;

import java.io.IOException;

public class CustomCameraActivity extends BaseActivity {

    private SurfaceView mPreview;
    Camera mCustomCamera;
    SurfaceHolder mHolder;
    boolean isTakePhoto = true;
    ImageView imageView;
    Handler handler = new ResetClickHandler(this);
    Camera.PictureCallback mPicture = new PictureSaveCallback(this);
    private SurfaceHolder.Callback mySurfaceHolderCallBack = new PreviewSurfaceCallback(this);
    /**
     * Posted by the shutter listener 3000 ms after each click; ResetClickHandler answers it by
     * calling resetClick.
     */
    static final int MSG_RESET = 10001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_camera);
        // Create an instance of Camera

        if (checkCameraHardware(this)) {
            mCustomCamera = getCameraInstance();
        } else {
            // Without camera hardware, onCreate returns before the preview surface and shutter
            // listener are wired.
            return;
        }

        mPreview = (SurfaceView) findViewById(R.id.surfaceView);
        mHolder = mPreview.getHolder();
        mHolder.addCallback(mySurfaceHolderCallBack);

        findViewById(R.id.take_photo).setOnClickListener(new TakePhotoClickListener(this));

    }

    private boolean checkCameraHardware(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }

    private static Camera getCameraInstance() {
        Camera c = null;
        try {
            // Camera.open() with no argument opens the first back-facing camera; the exception is
            // caught so a failure yields null.
            c = Camera.open(); // attempt to get a Camera instance
        } catch (Exception e) {
            Logger.debug(TAG, "Camera is not available (in use or does not exist)");
            // Camera is not available (in use or does not exist)
        }
        return c; // returns null if camera is unavailable
    }

    @Override
    protected void initView() {
        setTitleBarBackgroundColor(Color.BLACK);
        imageView = (ImageView) findViewById(R.id.image);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        try {
            if (mCustomCamera != null) {
                // After onStop has released the camera the field is null, so a restart normally
                // takes the else branch and opens a new instance.
                mCustomCamera.reconnect();
            } else if (checkCameraHardware(this)) {
                mCustomCamera = getCameraInstance();
            }
        } catch (IOException e) {
            Logger.debug(TAG, e.getMessage());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mCustomCamera != null) {
            mCustomCamera.release();
            // Nulled after release so onRestart opens a fresh camera instead of reconnecting a
            // released one.
            mCustomCamera = null;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        int[] location = new int[2];
        int y;
        // Read here because view positions are known only after the window has been laid out.
        imageView.getLocationInWindow(location);
        y = location[1];
        Logger.debug(TAG, "imageView的位置" + y);
    }

    final void resetClick() {
        isTakePhoto = true;
    }
}
