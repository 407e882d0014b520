/*
 * Reports whether the GPS location provider is on, and sends the user to the system location
 * settings.
 */
package com.renrerix.dafan.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * <p/>
 * 启用地理位置功能
 */
public class LocationUtil {


    /**
     * The result reflects the GPS provider alone, so a device that locates only by network reports
     * false.
     */
    public static final boolean isGpsEnabled(Context context) {
        LocationManager locationManager = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));

        boolean gpsis = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean netis = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gpsis;
    }

    public static final void openLocationSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK lets this start from a non-Activity context, such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // If no activity handles the location settings screen, the same intent is retried with
            // the general settings action. A second failure is dropped silently.
            intent.setAction(Settings.ACTION_SETTINGS);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

}
