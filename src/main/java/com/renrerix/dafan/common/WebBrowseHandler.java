/*
 * Reacts to the status code in msg.what: 200 leaves the page alone, and every other value
 * dismisses the loading dialog and shows the error page.
 */
package com.renrerix.dafan.common;

import android.os.Handler;
import android.os.Message;

import com.renrerix.dafan.util.DialogUtil;

class WebBrowseHandler extends Handler{
	
	final WebBrowseActivity activity;
	WebBrowseHandler(WebBrowseActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 200://打开成功
			
			
			break;

		default:
			
			
			DialogUtil.dismissDialog(activity.mLoadingDialog);
			
			activity.showErrorPage();
			break;
		}
		
	}
}
