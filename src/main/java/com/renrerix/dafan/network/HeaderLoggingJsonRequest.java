/*
 * JSON object request used for the ticket validation step of login. It logs every response header
 * key and value under the login manager's tag, then leaves parsing and delivery to
 * JsonObjectRequest unchanged.
 */
package com.renrerix.dafan.network;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.JsonObjectRequest;
import com.renrerix.dafan.util.Logger;

import java.util.Map;

import org.json.JSONObject;

class HeaderLoggingJsonRequest extends JsonObjectRequest{
	
	final LoginManager owner;

	HeaderLoggingJsonRequest(LoginManager owner, int method, String url,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.owner = owner;
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		for (Map.Entry<String, String> entry : response.headers.entrySet()) {
			Logger.debug(owner.TAG, "key= " + entry.getKey());
			Logger.debug(owner.TAG, "value= " + entry.getValue());
		}
		return super.parseNetworkResponse(response);
	}

}
