/*
 * Called by the detector once for each accepted step.
 */
package com.renrerix.dafan.sport.service;

public interface StepListener {
	public void onStep();
}
