/*
 * Stand-in for the Baidu map SDK's marker image handle (device-side SDK, not to be had here): it
 * only names the drawable resource; nothing is decoded.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
