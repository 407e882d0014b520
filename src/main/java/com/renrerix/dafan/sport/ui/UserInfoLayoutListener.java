/*
 * Global layout callback that holds the user info activity and the list it watches;
 * setUserBirthDay registers it on the day list's view tree observer.
 */
package com.renrerix.dafan.sport.ui;

import android.view.ViewTreeObserver;
import android.widget.ListView;

class UserInfoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final UserInformationActivity activity;
	final ListView listView;
	
	UserInfoLayoutListener(UserInformationActivity activity, ListView listView){
		this.activity = activity;
		this.listView = listView;
	}
	
	@Override
	public void onGlobalLayout() {
		listView.getHeight();
		
	}

}
