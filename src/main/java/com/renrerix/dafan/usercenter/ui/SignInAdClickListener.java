/*
 * Opens the clicked sign-in ad in the in-app web browser. The ad's title and url go into the
 * intent as extras, and DialogUtil starts the activity from the sign-in screen.
 */
package com.renrerix.dafan.usercenter.ui;

import android.content.Intent;
import android.view.View;

import com.renrerix.dafan.bean.AdContent;
import com.renrerix.dafan.common.WebBrowseActivity;
import com.renrerix.dafan.util.DialogUtil;

class SignInAdClickListener implements View.OnClickListener{

	final SignInActivity activity;
	final AdContent adContent;
	
	SignInAdClickListener(SignInActivity activity, AdContent adContent){
		this.activity = activity;
		this.adContent = adContent;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, WebBrowseActivity.class);
		intent.putExtra("WebBrowseActivity.title", adContent.getTitle());
		// Both extras are read from the same AdContent captured when the listener was built.
		intent.putExtra("WebBrowseActivity.url",adContent.getUrl());
		DialogUtil.startIntent(activity, intent);
	}
}
