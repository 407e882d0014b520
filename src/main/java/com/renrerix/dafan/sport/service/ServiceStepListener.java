/*
 * Bridges detector steps to the service: each step increments the service counter, logs it and
 * passes the new total to the registered callback, if any.
 */
package com.renrerix.dafan.sport.service;

import com.renrerix.dafan.util.Logger;

class ServiceStepListener implements StepListener {

  final StepService service;
	 
 ServiceStepListener(StepService service) {
    this.service = service;
  } 

	@Override
	public void onStep() {
		service.mStepNumber ++;
		Logger.debug("StepService", "" + service.mStepNumber);
		if(service.mStepCallBack != null){
			service.mStepCallBack.onStepCount(service.mStepNumber);
		}
	}

}
