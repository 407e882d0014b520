/*
 * Extracts the ticket-granting ticket from the HTML reply to the credentials request and passes it
 * to LoginManager to start the service-ticket step.
 */
package com.renrerix.dafan.network;

import com.android.volley.Response.Listener;
import com.renrerix.dafan.util.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class TicketResponseListener implements Listener{
	
	final LoginManager owner;
	
	TicketResponseListener(LoginManager owner) {
		this.owner = owner;
	}
	
	public void parseTicket(String res) {
		// matches() needs the whole string to fit, and the dot does not cross line breaks, so the
		// reply must be a single line. The group takes the text after the last slash inside an
		// action attribute; for example, action="/a/b/t1" gives t1.
		Pattern pattern = Pattern.compile(".*action=\".*/(.*?)\".*");
		Matcher matcher = pattern.matcher(res);
		// Without a match, no further request is made and no callback fires.
		if (matcher.matches()) {
			String tgt = matcher.group(1);
			Logger.debug(LoginManager.TAG, "TicketGrantingTicket-->" + tgt);
			owner.requestServiceTicket(tgt);
		}
	}

	@Override
	public void onResponse(Object response) {
		parseTicket((String) response);
	}

}
