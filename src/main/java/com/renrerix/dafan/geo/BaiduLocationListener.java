/*
 * Receives Baidu location results for a LocationHelper and logs them. It stores the first valid
 * fix into preferences while the restart flag is set, and passes every non-null result to the
 * helper's callback.
 */
package com.renrerix.dafan.geo;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.renrerix.dafan.util.PreferenceUtil;

class BaiduLocationListener implements BDLocationListener {
	
	final LocationHelper helper;
	
	BaiduLocationListener(LocationHelper helper) {
		this.helper = helper;
	}
	
	@Override
	public void onReceiveLocation(final BDLocation location) {
		
		if (location == null)
			return;

		Log.d("Location", "当前的纬度：" + location.getLongitude());
		Log.d("Location", "当前的经度：" + location.getLatitude());
		
		// the first location after a restart is stored
		if(isValidFix(location) && PreferenceUtil.getBoolean(helper.context, "sp_key_restart_location", true)){
			PreferenceUtil.putFloat(helper.context, "sp_key_longitude", (float) location.getLongitude());
			PreferenceUtil.putFloat(helper.context, "sp_key_latitude", (float) location.getLatitude());
			PreferenceUtil.putBoolean(helper.context, "sp_key_restart_location", false);
		}
		
		if (location != null)
			helper.callback.onLocationReceived(location);
	}
	
	private static boolean isValidFix(BDLocation location) {
		int type = location.getLocType();
		// Only GPS, network, offline and cache results count; any other type, such as an error
		// code, leaves preferences untouched.
		return type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation
				|| type == BDLocation.TypeOffLineLocation || type == BDLocation.TypeCacheLocation;
	}
}
