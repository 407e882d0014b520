/*
 * Starts a Baidu LocationClient as soon as it is constructed. It asks for bd09ll coordinates every
 * 3000 ms in high-accuracy mode, with GPS and address lookup on. Results go through
 * BaiduLocationListener to the callback set with setCallback. If GPS is off, the constructor also
 * opens the location settings, and stopLocation ends the updates.
 */
package com.renrerix.dafan.geo;

import android.content.Context;
import android.util.Log;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.renrerix.dafan.util.LocationUtil;

/**
  * 获取位置信息
  *
*/
public class LocationHelper {
	
	/**
	 * Package-private so that BaiduLocationListener can read context and callback.
	 */
	Context context;
	LocationCallback callback;
    private LocationClient locationClient;
    private LocationClientOption locationOption;
    
    
    public LocationHelper(Context ctx) {
    	this.context = ctx;
    	
    	// Location starts inside the constructor, so setCallback can only be called after updates
    	// have begun.
    	startLocation();
    	
    	if (!LocationUtil.isGpsEnabled(ctx))
    		LocationUtil.openLocationSettings(ctx);
    	
    }
    
    private void startLocation() {
    	locationClient = new LocationClient(context);
    	locationOption = new LocationClientOption();
        // 返回的定位结果是百度经纬度
        locationOption.setCoorType("bd09ll");
        locationOption.setOpenGps(true);
        locationOption.setIgnoreKillProcess(true);
        locationOption.setIsNeedAddress(true);
        
        locationOption.setLocationMode(LocationMode.Hight_Accuracy);
        
     // 设置发起定位请求的间隔时间为3000ms
        locationOption.setScanSpan(3000);
     // 设置定位超时时间为5000ms
        locationOption.setTimeOut(5000);
        
        locationClient.setLocOption(locationOption);
        locationClient.registerLocationListener(new BaiduLocationListener(this));
        /***
         * 开始定位
         */
        locationClient.start();
        // requestLocation asks for a fix right away, on top of the periodic scan.
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.requestLocation();
        } else { 
            Log.d("Location", "locClient is null or not started");
        }
    }
    
    public void stopLocation() {
    	// Does nothing if the client is already stopped.
    	if (locationClient != null && locationClient.isStarted())
    		locationClient.stop();
    }
    
    public void setCallback(LocationCallback callback) {
    	this.callback = callback;
    }
  
}
