/*
 * Takes the ticket text returned by a string request and calls the activity's getServiceCall with
 * its service URL plus a ticket query parameter.
 */
package com.renrerix.dafan.login;

import com.android.volley.Response.Listener;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.util.Logger;

class ServiceTicketListener implements Listener<String> {

	final LoginActivity activity;

	ServiceTicketListener( LoginActivity activity) {
		this.activity = activity ;
	}

	@Override
	public void onResponse(String response) {
		handleServiceTicket(response);
	}

	public void handleServiceTicket(String st) {
		Logger.debug(BaseActivity.TAG, "ServiceTicket-->"
				+ st);
		// A service s and ticket t give "s?ticket=t", with t appended as received.
		activity.getServiceCall(activity.service + "?ticket=" + st);
	}
}
