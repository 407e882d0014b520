/*
 * String request for the first login step. When Volley builds the POST body it calls getParams,
 * which reads the saved user name and password from preferences and sends them as the form fields
 * username and password. A missing value is sent as an empty string.
 */
package com.renrerix.dafan.network;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

class LoginCredentialsRequest extends StringRequest {

	final LoginManager owner;

	LoginCredentialsRequest(final LoginManager owner, int method, String url,
			Listener<String> listener, ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.owner = owner;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", PreferenceUtil.getString(owner.appContext,
				" sp_key_user_name", ""));
		params.put("password", PreferenceUtil.getString(owner.appContext,
				"sp_key_password",""));
		// Only the user name is logged, not the password.
		Logger.debug(owner.TAG, params.get("username"));
		return params;
	}

}
