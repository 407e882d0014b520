/*
 * Forwards a tap on a sign-in list item to the activity. Only the row position is passed on, as
 * the argument to postSignIn.
 */
package com.renrerix.dafan.usercenter.ui;

import android.view.View;
import android.widget.AdapterView;

class SignInItemClickListener implements AdapterView.OnItemClickListener{

	final SignInActivity activity;
	
	SignInItemClickListener(SignInActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.postSignIn(position);
	}
	
	

}
