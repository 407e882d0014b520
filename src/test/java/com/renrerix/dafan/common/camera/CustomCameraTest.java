/*
 * Builds CustomCameraActivity through its lifecycle with the camera feature turned on and fires
 * the surface callbacks by hand, since the test holder does not fire them. It checks that the
 * preview runs on that holder and that one shot writes one PNG to DCIM. It then takes the screen
 * through pause, stop, restart and resume to check that a camera is open and previewing again.
 */
package com.renrerix.dafan.common.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;

/** The custom camera, started as the outfit screen's camera button starts it. */
@RunWith(RobolectricTestRunner.class)
public class CustomCameraTest {

    @Test
    public void showsThePreviewAndSavesTheShot() {
        // Set before setup, so the feature is already present when the activity is created.
        shadowOf(Screens.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ActivityController<CustomCameraActivity> controller = Robolectric.buildActivity(
                CustomCameraActivity.class, new Intent(Screens.app(), CustomCameraActivity.class)).setup();
        CustomCameraActivity camera = controller.get();
        // Robolectric's SurfaceView creates no real surface, so the fake holder's registered
        // callbacks are called directly below.
        ShadowSurfaceView.FakeSurfaceHolder holder =
                shadowOf((SurfaceView) camera.findViewById(R.id.surfaceView)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // Reads the activity's mCustomCamera field to inspect the camera it opened.
        ShadowCamera shadowCamera = shadowOf(camera.mCustomCamera);
        assertTrue(shadowCamera.isPreviewing());
        assertSame(holder, shadowCamera.getPreviewDisplay());

        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // listFiles returns null for a missing directory, so DCIM is created first. It starts
        // empty, which makes one file after one shot the expected count.
        dcim.mkdirs();
        camera.findViewById(R.id.take_photo).performClick();
        File[] shots = dcim.listFiles();
        assertEquals(1, shots.length);
        assertTrue(shots[0].getName().endsWith(".png"));

        // Coming back to the screen reopens the camera.
        controller.pause().stop().restart().start().resume();
        // The fake holder does not fire surfaceCreated again by itself after the restart, so the
        // test fires it once more.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // The field is read afresh after the restart, and must hold a camera that is unreleased
        // and previewing.
        assertFalse(shadowOf(camera.mCustomCamera).isReleased());
        assertTrue(shadowOf(camera.mCustomCamera).isPreviewing());
    }
}
