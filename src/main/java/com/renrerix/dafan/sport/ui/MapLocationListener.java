/*
 * Applies each location fix to the map screen. It shows the GPS speed, collects the first route
 * points, draws the route while sport runs, and moves the own-location marker with the compass
 * heading. It reads and updates the activity's last position, point list, rotation and start flag.
 */
package com.renrerix.dafan.sport.ui;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;
import com.baidu.mapapi.map.MyLocationData;
import com.renrerix.dafan.R;
import com.renrerix.dafan.geo.LocationCallback;
import com.renrerix.dafan.util.Logger;

class MapLocationListener implements LocationCallback {
    final MapActivity activity;

    MapLocationListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationReceived(BDLocation location) {
        if (location != null) {
            // Speed is written only for GPS fixes, and other fix types leave the previous text in
            // place.
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                if (location.hasSpeed()) {
                    Logger.debug("MapActivity", "当前速度：" + location.getSpeed());
                    activity.mTextViewSpeed.setText(location.getSpeed() + "km/h");
                } else {
                    activity.mTextViewSpeed.setText("。。。");
                }
            }
            Logger.debug("MapActivity", "当前地址：" + location.getAddrStr());
            // Points are collected only until the list holds two. After that, new fixes are not
            // added, and the stored points are redrawn while sport runs.
            if (activity.mBDLocations.size() < 2) {
                // A fix at the same coordinates as the last one is skipped, so repeated readings
                // don't fill the list. The activity's stored location must already exist at the
                // first fix.
                if (location.getLatitude() != activity.mBDLocation.getLatitude() ||
                        location.getLongitude() != activity.mBDLocation.getLongitude()) {
                    activity.mBDLocations.add(location);
                }
            } else {
                if (activity.isStartSport) {
                    activity.drawRoute(activity.mBDLocations);
                }
            }
            // The last position is updated only after the comparison above, so each fix is
            // compared with the one before it.
            activity.mBDLocation.setLatitude(location.getLatitude());
            activity.mBDLocation.setLongitude(location.getLongitude());
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                    .fromResource(R.drawable.main_icon_nav);
            MyLocationData myLocationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(activity.mRotation)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            MyLocationConfiguration config = new MyLocationConfiguration(
                    LocationMode.COMPASS, true, bitmapDescriptor);
            activity.mBaiduMap.setMyLocationConfigeration(config);
            activity.mBaiduMap.setMyLocationData(myLocationData);
            activity.mMapView.refreshDrawableState();
        }
    }
}
