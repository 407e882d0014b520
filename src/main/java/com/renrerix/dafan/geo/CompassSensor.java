/*
 * Combines accelerometer and magnetic field readings into an orientation for an
 * OrientationListener. start registers this object for both sensors and stores the listener. Each
 * sensor event stores the latest values in gravity or geomagnetic and posts an empty message to
 * OrientationHandler, which does the math on the handler's thread once both arrays are set. stop
 * unregisters both sensors.
 */
package com.renrerix.dafan.geo;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

public class CompassSensor implements SensorEventListener {
	
	private SensorManager sensorManager;
	private Sensor magneticSensor;
	private Sensor accelerometer;
	private Context context;
	OrientationListener listener;
	
	/**
	 * These arrays and lastAzimuth are read and written by OrientationHandler; lastAzimuth starts
	 * at 0.
	 */
	float[] rotationMatrix = new float[9];
	float[] gravity = null;
	float[] geomagnetic = null;
	float[] orientationDegrees = new float[3];
	float[] orientation = new float[3];
	float lastAzimuth;
	
	/**
	 * The no-argument Handler binds to the constructing thread's Looper, so the constructor must
	 * run on a thread that has one, such as the main thread.
	 */
	private Handler handler = new OrientationHandler(this);

	public CompassSensor(Context context) {
		this.context = context;
		
		sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
		magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
	}
	
	public void stop() {
		sensorManager.unregisterListener(this);
	}
	
	public void start(OrientationListener listener) {
		sensorManager.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_UI);
		sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
		
		// Stored after registration; the handler calls it only once both gravity and geomagnetic
		// are non-null.
		this.listener = listener;
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		switch (event.sensor.getType()) {
			case Sensor.TYPE_ACCELEROMETER:
	            // Keeps a reference to the event's array; the handler reads it when the message
	            // runs.
	            gravity = event.values;
	            handler.sendEmptyMessage(0);
	            break;
	        case Sensor.TYPE_MAGNETIC_FIELD:
	            geomagnetic = event.values;
	            handler.sendEmptyMessage(0);
	            break;
		}
	}
}
