/*
 * Stand-in for the Baidu map SDK's projection (device-side SDK, not to be had here). A point's
 * OpenGL location is its Web Mercator pixel offset from the status centre at the status zoom
 * (256-pixel tiles), y growing northwards.
 */
package com.baidu.mapapi.map;

import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;

public class Projection {

    public PointF toOpenGLLocation(LatLng latLng, MapStatus status) {
        double scale = 256 * Math.pow(2, status.zoom);
        return new PointF((float) ((mercatorX(latLng) - mercatorX(status.target)) * scale),
                (float) ((mercatorY(status.target) - mercatorY(latLng)) * scale));
    }

    private static double mercatorX(LatLng latLng) {
        return (latLng.longitude + 180) / 360;
    }

    private static double mercatorY(LatLng latLng) {
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
