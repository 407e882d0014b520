/*
 * Stand-in for the Baidu location SDK's fix (the SDK is a device-side library that can't be had
 * here). LocationClient fills it from an android.location.Location; coordinates are not shifted,
 * and no address is looked up (getAddrStr() stays null).
 */
package com.baidu.location;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeCacheLocation = 65;

    private double latitude;
    private double longitude;
    private int locType;
    private boolean hasSpeed;
    private float speed;
    private String addrStr;
    private float radius;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public boolean hasSpeed() {
        return hasSpeed;
    }

    public float getSpeed() {
        return speed;
    }

    void setSpeed(float speed) {
        this.hasSpeed = true;
        this.speed = speed;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public float getRadius() {
        return radius;
    }

    void setRadius(float radius) {
        this.radius = radius;
    }
}
