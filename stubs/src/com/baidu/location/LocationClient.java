/*
 * Stand-in for the Baidu location SDK's client (device-side SDK, not to be had here). It takes
 * its fixes from Android's LocationManager (the GPS provider when the options open GPS, else the
 * network provider) and hands them to the registered listeners on the main looper: after
 * requestLocation(), and every scan span (of 1 s or more) while started. A fix is the newest update the manager
 * delivered, or its last known location; without one nothing is delivered.
 */
package com.baidu.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class LocationClient {

    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private Location newest;

    private final Runnable deliverOnce = new Runnable() {
        @Override
        public void run() {
            deliver();
        }
    };

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            deliver();
            handler.postDelayed(this, option.scanSpan);
        }
    };

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            newest = location;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    @SuppressLint("MissingPermission")
    public void start() {
        if (started) {
            return;
        }
        started = true;
        locationManager.requestLocationUpdates(provider(), option.scanSpan, 0, updates, Looper.getMainLooper());
        if (option.scanSpan >= 1000) {
            handler.postDelayed(scan, option.scanSpan);
        }
    }

    public boolean isStarted() {
        return started;
    }

    public void requestLocation() {
        if (started) {
            handler.post(deliverOnce);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(scan);
        handler.removeCallbacks(deliverOnce);
        locationManager.removeUpdates(updates);
    }

    private String provider() {
        return option.openGps ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
    }

    @SuppressLint("MissingPermission")
    private void deliver() {
        Location fix = newest != null ? newest : locationManager.getLastKnownLocation(provider());
        if (fix == null) {
            return;
        }
        for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
            listener.onReceiveLocation(toBDLocation(fix));
        }
    }

    private BDLocation toBDLocation(Location fix) {
        BDLocation location = new BDLocation();
        location.setLatitude(fix.getLatitude());
        location.setLongitude(fix.getLongitude());
        if (LocationManager.GPS_PROVIDER.equals(fix.getProvider())) {
            location.setLocType(BDLocation.TypeGpsLocation);
        }
        if (fix.hasSpeed()) {
            // The SDK gives km/h; Android's fix gives m/s.
            location.setSpeed(fix.getSpeed() * 3.6f);
        }
        location.setRadius(fix.getAccuracy());
        return location;
    }
}
