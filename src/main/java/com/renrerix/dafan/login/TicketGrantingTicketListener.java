/*
 * Extracts a ticket from the form returned by a string request and passes it to the activity's
 * getServiceTicket. When the text does not match, nothing is called.
 */
package com.renrerix.dafan.login;

import com.android.volley.Response.Listener;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.util.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class TicketGrantingTicketListener implements Listener<String> {

	final LoginActivity activity;

	TicketGrantingTicketListener( LoginActivity activity) {
		this.activity = activity ;
	}

	@Override
	public void onResponse(String response) {
		parseTicketGrantingTicket(response);
	}

	public void parseTicketGrantingTicket(String str) {
		// 从表单的action地址中取出最后一段作为TGT
		Pattern p = Pattern.compile(".*action=\".*/(.*?)\".*");
		// The greedy prefix makes group 1 the text between the last slash and the closing quote,
		// so action="/v1/tickets/TGT-1" yields TGT-1. matches() needs the whole text to fit, and
		// because . excludes newlines, a response spanning lines does not match.
		Matcher matcher = p.matcher(str);
		String ticketGrantingTicket = null;
		if (matcher.matches()) {
			ticketGrantingTicket = matcher.group(1);
			Logger.debug(BaseActivity.TAG,"TicketGrantingTicket-->"
					+ ticketGrantingTicket);
			activity.getServiceTicket(ticketGrantingTicket);
		}
	}

}
