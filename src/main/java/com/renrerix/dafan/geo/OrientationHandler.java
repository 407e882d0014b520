/*
 * Converts CompassSensor's latest gravity and magnetic readings into degrees and notifies its
 * listener when the azimuth moves by more than 2 degrees.
 */
package com.renrerix.dafan.geo;

import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;

class OrientationHandler extends Handler {
	final CompassSensor owner;
	
	OrientationHandler(CompassSensor owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (owner.gravity != null && owner.geomagnetic != null) {
			SensorManager.getRotationMatrix(owner.rotationMatrix, null, owner.gravity, owner.geomagnetic);
			SensorManager.getOrientation(owner.rotationMatrix, owner.orientation);
			
			// Radians to degrees, shifted into 0 to 360: -π/2 gives -90 + 360 = 270.
			float azimuth = (float) ((owner.orientation[0] * 180 / Math.PI + 360) % 360);
			
			owner.orientationDegrees[0] = (float) ((owner.orientation[0] * 180 / Math.PI + 360) % 360);
			owner.orientationDegrees[1] = (float) ((owner.orientation[1] * 180 / Math.PI + 360) % 360);
			owner.orientationDegrees[2] = (float) ((owner.orientation[2] * 180 / Math.PI + 360) % 360);
			
			// only notify when the azimuth changed by more than 2 degrees
			if (Math.abs(azimuth - owner.lastAzimuth) > 2) {
				owner.listener.onOrientationChanged(owner.orientationDegrees);
			}
			// Updated on every computation, not only after a notification, so steady turning of 2
			// degrees or less per message never notifies.
			owner.lastAzimuth = azimuth;
		}
	}
}
