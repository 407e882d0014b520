/*
 * Runs the pedometer as a bindable service. onCreate registers a step detector on the default
 * accelerometer at game rate and routes its steps through a listener that increments mStepNumber
 * and reports the total to the callback. Clients bind, get the service from the binder and
 * register a callback. mStepNumber and mStepCallBack are package-visible so that listener can
 * reach them. On destroy, the service posts an ongoing notification and unregisters the detector.
 */
package com.renrerix.dafan.sport.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.IBinder;

import com.renrerix.dafan.R;
import com.renrerix.dafan.sport.ui.PedometerActivity;
import com.renrerix.dafan.util.Logger;

/**
 * 计步服务
 */
public class StepService extends Service {

	private static final String TAG = "StepService";
	
	private SensorManager mSensorManager;
	/**
	 * The count starts at 0 whenever a service object is created, and clearStepNum resets it
	 * without touching the detector's state.
	 */
	int mStepNumber;
	StepCallback mStepCallBack;
	private Sensor mSensor;
	private StepDetector mStepDetector;
	private IBinder mBinder = new StepBinder(this);
	
	private void sendNotification() {
		NotificationManager notic = (NotificationManager)
				getSystemService(NOTIFICATION_SERVICE);
		// The notification has no ticker text, and its flags keep it from being cleared by the
		// user.
		Notification notification = new Notification(R.drawable.ic_launcher, null,
				System.currentTimeMillis());
		notification.flags = Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
		Intent intent = new Intent(StepService.this,PedometerActivity.class);
		notification.setLatestEventInfo(StepService.this, "计步器", "计步停止", 
				PendingIntent.getActivity(StepService.this, 0, intent, 0));
		// The app name string id doubles as the notification id, which matches the cancel call in
		// onCreate.
		notic.notify(R.string.app_name, notification);
	}
	
	public void clearStepNum() {
		mStepNumber = 0;
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		Logger.debug(TAG,"-----onBind()-----");
		return mBinder;
	}

	@Override
	public void onCreate() {
		Logger.debug(TAG,"-----OnCreate()-----");
		super.onCreate();
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(R.string.app_name);
		 mStepDetector = new StepDetector();
		 mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		 mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		 mSensorManager.registerListener(mStepDetector,mSensor,SensorManager.SENSOR_DELAY_GAME); 
		 // The listener is attached after registration, so a step detected before this line
		 // reaches no listener and is not added to mStepNumber.
		 mStepDetector.setStepListener(new ServiceStepListener(this));
	}
	

	@Override
	public void onDestroy() {
		Logger.debug(TAG,"-----onDestory()-----");
		super.onDestroy();
		sendNotification();
		mSensorManager.unregisterListener(mStepDetector);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		Logger.debug(TAG,"-----onStart()-----");
		super.onStart(intent, startId);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.debug(TAG,"-----onStartCommand()-----");
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public boolean onUnbind(Intent intent) {
		Logger.debug(TAG,"-----OnUnbind()-----");
		return super.onUnbind(intent);
	}
	
	/**
	 * Only one callback is held, so a later registration replaces the earlier one.
	 */
	public void registerCallback(StepCallback cb) {
		mStepCallBack = cb;
	}
}
