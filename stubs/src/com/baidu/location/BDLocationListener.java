/*
 * Stand-in for the Baidu location SDK's listener interface (device-side SDK, not to be had here).
 */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
