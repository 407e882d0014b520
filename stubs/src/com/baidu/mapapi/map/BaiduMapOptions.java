/*
 * Stand-in for the Baidu map SDK's map options (device-side SDK, not to be had here). The plain
 * MapView stand-in draws no controls, so the flags are only kept.
 */
package com.baidu.mapapi.map;

public class BaiduMapOptions {

    boolean scaleControlEnabled = true;
    boolean zoomControlsEnabled = true;

    public BaiduMapOptions scaleControlEnabled(boolean enabled) {
        scaleControlEnabled = enabled;
        return this;
    }

    public BaiduMapOptions zoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        return this;
    }
}
