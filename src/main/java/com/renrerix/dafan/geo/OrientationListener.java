package com.renrerix.dafan.geo;

/**
 * Receives azimuth, pitch and roll in degrees, each from 0 up to 360.
 */
public interface OrientationListener {
	public void onOrientationChanged(float[] values);
}
