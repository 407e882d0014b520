/*
 * Stand-in for the Umeng social SDK (a sign-in and share service that is not rebuilt): what the device has installed, asked of the package manager.
 */
package com.umeng.socialize.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class DeviceConfig {

    public static boolean isAppInstalled(String packageName, Context context) {
        return getAppVersion(packageName, context) != null;
    }

    public static String getAppVersion(String packageName, Context context) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
