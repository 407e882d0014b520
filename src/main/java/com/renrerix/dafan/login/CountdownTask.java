/*
 * Timer task that posts message 1001 to the activity's handler, so the view updates in
 * CountdownHandler run on the handler's thread instead of the timer thread.
 */
package com.renrerix.dafan.login;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

	final PassWordSettingActivity activity;

	CountdownTask( PassWordSettingActivity activity) {
		this.activity = activity ;
	}

	@Override
	public void run() {
		activity.timeHandler.sendEmptyMessage(1001);
	}

}
