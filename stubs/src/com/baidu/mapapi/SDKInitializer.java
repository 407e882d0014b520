/*
 * Stand-in for the Baidu map SDK's initializer (the SDK is a device-side library that can't be had
 * here). Nothing needs setting up for the map stand-ins, so initialize only keeps the context.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context applicationContext;

    public static void initialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
