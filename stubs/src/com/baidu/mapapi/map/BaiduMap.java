/*
 * Stand-in for the Baidu map SDK's map controller (device-side SDK, not to be had here). It keeps
 * what it is given: map type, the my-location layer's switch, configuration and data, the
 * overlays added, and the map status (centre and zoom) that its projection works with.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapDrawFrameCallback {
        void onMapDrawFrame(GL10 gl, MapStatus status);
    }

    private int mapType;
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    private MyLocationData myLocationData;
    private final ArrayList<OverlayOptions> overlays = new ArrayList<OverlayOptions>();
    private MapStatus mapStatus = new MapStatus(new LatLng(0, 0), 12);
    private final Projection projection = new Projection();

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    /** Keeps the data; with the layer on, the map centres on the new location. */
    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        if (myLocationEnabled) {
            mapStatus = new MapStatus(new LatLng(data.latitude, data.longitude), mapStatus.zoom);
        }
    }

    public MyLocationData getLocationData() {
        return myLocationData;
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }

    /** The overlays added so far, oldest first. */
    public List<OverlayOptions> getOverlays() {
        return overlays;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public Projection getProjection() {
        return projection;
    }
}
