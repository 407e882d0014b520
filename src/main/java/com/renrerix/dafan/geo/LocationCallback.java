/*
 * Receives each Baidu location that LocationHelper's listener forwards.
 */
package com.renrerix.dafan.geo;

import com.baidu.location.BDLocation;

public interface LocationCallback {
	/**
	 * 收到baidu的位置信息
	 * @param location
	 */
	public void onLocationReceived(final BDLocation location);
}
