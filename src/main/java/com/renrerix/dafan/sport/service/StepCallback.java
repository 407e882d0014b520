/*
 * Receives the running step total each time a step is counted.
 */
package com.renrerix.dafan.sport.service;

public interface StepCallback {

	public void onStepCount(int stepCount);
}
