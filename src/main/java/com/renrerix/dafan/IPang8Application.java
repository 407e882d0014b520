/*
 * Initializes the Baidu map SDK with the application context when the process starts.
 */
package com.renrerix.dafan;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;

public class IPang8Application extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		
		SDKInitializer.initialize(this);
	}
}
