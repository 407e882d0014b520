/*
 * Stand-in for the Baidu map SDK's coordinate pair (device-side SDK, not to be had here).
 */
package com.baidu.mapapi.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
