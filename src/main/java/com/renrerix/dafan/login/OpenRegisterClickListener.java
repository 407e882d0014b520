/*
 * Click listener on the login screen that opens RegisterActivity with a plain intent, without
 * finishing the login activity, so it stays on the back stack.
 */
package com.renrerix.dafan.login;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class OpenRegisterClickListener implements OnClickListener {

	final LoginActivity activity;

	 OpenRegisterClickListener( LoginActivity activity) {
		this.activity = activity ;
	}

	@Override
	public void onClick(View arg0) {
		Intent registerIntent = new Intent(
				activity, RegisterActivity.class);
		activity.startActivity(registerIntent);
	}

}
