/*
 * Runnable that sends the result of getNetStatus for the activity's mUrl to the activity's handler
 * as a message code.
 */
package com.renrerix.dafan.common;

class NetStatusChecker implements Runnable{
	final WebBrowseActivity activity;
	NetStatusChecker(WebBrowseActivity activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.handler.sendEmptyMessage(activity.getNetStatus(activity.mUrl));			
	}
}
