/*
 * Hands clients bound to the step service the service object itself, so they can call its methods
 * directly.
 */
package com.renrerix.dafan.sport.service;

import android.os.Binder;

public class StepBinder extends Binder {
	
	final StepService service;
	
	public StepBinder(StepService service) {
		this.service = service;
	}

	public StepService getService() {
		return service;
	}
}
