/*
 * When the service-ticket request fails during a pending login, reports error to the callback,
 * opens the login screen and clears the pending flag so this happens only once.
 */
package com.renrerix.dafan.network;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class ServiceTicketErrorListener implements ErrorListener{
	
	final LoginManager owner;
	
	ServiceTicketErrorListener(LoginManager owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (owner.callback != null && owner.loginPending) {
			owner.callback.onStatus("error");
			owner.openLoginScreen();
			owner.loginPending = false;
		}
	}

}
