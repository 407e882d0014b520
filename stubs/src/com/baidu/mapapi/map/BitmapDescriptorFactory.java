/*
 * Stand-in for the Baidu map SDK's marker image factory (device-side SDK, not to be had here).
 */
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
