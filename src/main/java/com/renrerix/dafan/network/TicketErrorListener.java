/*
 * Handles failure of the credentials request. During a pending login it reports error, opens the
 * login screen and clears the pending flag, and in every case it logs the error.
 */
package com.renrerix.dafan.network;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.Logger;

class TicketErrorListener implements ErrorListener{
	
	final LoginManager owner;
	
	TicketErrorListener(LoginManager owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (owner.callback != null && owner.loginPending) {
			owner.callback.onStatus("error");
			owner.openLoginScreen();
			owner.loginPending = false;
		}
		Logger.debug(LoginManager.TAG, error.toString());
	}

}
