/*
 * Receives the service ticket as the raw string reply and starts validation by appending it to the
 * validation address as the ticket query parameter.
 */
package com.renrerix.dafan.network;

import com.android.volley.Response.Listener;
import com.renrerix.dafan.util.Logger;

class ServiceTicketListener implements Listener{
	
	final LoginManager owner;
	
	ServiceTicketListener(LoginManager owner) {
		this.owner = owner;
	}
	
	public void handleServiceTicket(String serviceTicket) {
		Logger.debug(LoginManager.TAG, "ServiceTicket-->" + serviceTicket);
		owner.validateTicket(owner.casUrl + "?ticket=" + serviceTicket);
	}

	@Override
	public void onResponse(Object response) {
		// With the raw Listener type, the response arrives as an Object and is cast to a String
		// here.
		handleServiceTicket((String) response);
	}

}
