/*
 * When the step service is bound, it takes the service from the StepBinder and registers the
 * activity's step callback, so counts flow back to the screen.
 */
package com.renrerix.dafan.sport.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.renrerix.dafan.sport.service.StepBinder;
import com.renrerix.dafan.util.Logger;

class PedometerServiceConnection implements ServiceConnection {
    final PedometerActivity activity;

    PedometerServiceConnection(PedometerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.mStepService = ((StepBinder) service).getService();
        // If the callback doesn't exist yet when binding completes, nothing is registered and only
        // a debug line is logged.
        if (activity.mStepCallback != null) {
            activity.mStepService.registerCallback(activity.mStepCallback);
        } else {
            Logger.debug("PedometerActivity", "mStepCallback is null");
        }
    }

    /**
     * Disconnection is not handled, and the service reference stays set.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}
