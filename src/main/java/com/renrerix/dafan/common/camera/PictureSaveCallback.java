/*
 * Receives the captured picture bytes from the camera and shows a downsampled, rotated copy in the
 * activity's image view, then restarts the preview. It also writes the raw bytes to the public
 * DCIM directory, named by the current time in milliseconds with a png extension.
 */
package com.renrerix.dafan.common.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Environment;

import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.util.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class PictureSaveCallback implements Camera.PictureCallback {

    final CustomCameraActivity activity;

    PictureSaveCallback(CustomCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        activity.mCustomCamera.stopPreview();
        if (data.length != 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The decoder rounds 10 down to a power of two, 8, so a 4000x3000 capture decodes to
            // about 500x375.
            options.inSampleSize = 10;
            Bitmap b = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int degree = 90;
            Matrix matrix = new Matrix();
            // A 90 degree turn matches the display orientation that PreviewSurfaceCallback sets on
            // the preview.
            matrix.postRotate(degree);
            Bitmap bm = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
            activity.imageView.setImageBitmap(bm);
            Logger.debug(BaseActivity.TAG, "data.length---->" + data.length / 1024);
            // The preview was stopped at the start of this callback, so it is restarted here for
            // the next shot.
            activity.mCustomCamera.startPreview();
        }

        File pictureFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), System.currentTimeMillis() + ".png");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(pictureFile);
            fos.write(data);
            fos.flush();
        } catch (FileNotFoundException e) {
            Logger.debug(BaseActivity.TAG, "File not found: " + e.getMessage());
        } catch (IOException e) {
            Logger.debug(BaseActivity.TAG, "Error accessing file: " + e.getMessage());
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Logger.debug(BaseActivity.TAG, "Error accessing file: " + e.getMessage());
                }
            }
        }

    }
}
