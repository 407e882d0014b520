/*
 * Counts down on the handler's thread. Each message with code 1001, posted by CountdownTask,
 * decrements the activity's counter and shows the new value.
 */
package com.renrerix.dafan.login;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {

	final PassWordSettingActivity activity;

	 CountdownHandler( PassWordSettingActivity activity) {
		this.activity = activity ;
	}

	@Override
	public void handleMessage(Message msg) {
		 switch (msg.what) {
		 case 1001:
          activity.currentSecond--;
          activity.mTimeTipView.setText(activity.currentSecond + "秒后重新获得");
          // Reaching zero cancels the timer task, so ticks stop and the tip switches to a retry
          // label.
          if (activity.currentSecond == 0) {
        	  activity.timerTask.cancel();
        	  activity.mTimeTipView.setText("重新获得");
          }
          break;
	}
        super.handleMessage(msg);
	}

}
