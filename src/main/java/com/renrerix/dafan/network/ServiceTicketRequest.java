package com.renrerix.dafan.network;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the SSO server for a service ticket with the ticket-granting ticket in the URL, for the
 * given service (the CAS address of the web app).
 */
public class ServiceTicketRequest extends StringRequest {

	final String service;

	public ServiceTicketRequest(String service, int method, String url,
			Listener<String> listener, ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.service = service;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("service", service);
		return params;
	}
}
