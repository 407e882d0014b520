package com.renrerix.dafan.login;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the SSO server for a service ticket for the activity's service, the TGT being in the URL.
 */
class CasServiceTicketRequest extends StringRequest {

	final LoginActivity activity;

	CasServiceTicketRequest(LoginActivity activity, int method, String url, Listener<String> listener,
			ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("service", activity.service);
		return params;
	}
}
