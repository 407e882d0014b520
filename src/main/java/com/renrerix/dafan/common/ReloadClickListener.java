/*
 * Click listener that writes a debug log line and then reloads the current page in the activity's
 * mWebView.
 */
package com.renrerix.dafan.common;

import android.view.View;

import com.renrerix.dafan.util.Logger;

class ReloadClickListener implements View.OnClickListener {

	final WebBrowseActivity activity;

	ReloadClickListener(WebBrowseActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Logger.debug(WebBrowseActivity.TAG, "xxxx");
		activity.mWebView.reload();
	}
}
