/*
 * Error handler for the validation request. It logs the HTTP status code, or an empty string when
 * no response came back, followed by the error text, and changes no login state.
 */
package com.renrerix.dafan.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.Logger;

class LoginErrorListener implements Response.ErrorListener {

	final LoginManager owner;
	
	LoginErrorListener(LoginManager owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Logger.debug(owner.TAG,
				(error.networkResponse != null ? "" + error.networkResponse.statusCode
						: ""));
		Logger.debug(owner.TAG, error.toString());
	}

}
