/*
 * Sends a Volley string request whose form body carries the login screen's user name and password.
 * Both values are read from the activity's two edit texts when Volley asks for the parameters.
 */
package com.renrerix.dafan.login;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.util.Logger;

import java.util.HashMap;
import java.util.Map;

class CasLoginRequest extends StringRequest {

	final LoginActivity activity;

	CasLoginRequest( LoginActivity activity,int method, String url, Listener<String> listener,
			ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity =  activity;
	}

	@Override
    protected Map<String, String> getParams() {
        // Both values are trimmed, so " abc " is sent as "abc", and only the user name goes to the
        // log.
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", activity.mUserNameEditText.getText().toString().trim());
        params.put("password", activity.mPasswordEditText.getText().toString().trim());
        Logger.debug(BaseActivity.TAG,params.get("username"));
        return params;
    }
}
