/*
 * A JSON object request for the login screen that logs every response header as separate key and
 * value lines. The response then goes to the standard JsonObjectRequest parsing.
 */
package com.renrerix.dafan.login;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.JsonObjectRequest;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.util.Logger;

import java.util.Iterator;
import java.util.Map.Entry;

import org.json.JSONObject;

class LoggingJsonRequest extends JsonObjectRequest {

	final LoginActivity activity;

	LoggingJsonRequest( LoginActivity activity,int method, String url, Listener<JSONObject> listener,
			ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(
			NetworkResponse response) {
		// The loop only reads the headers map, and the response object is passed on unchanged, so
		// parsing and delivery to the listeners stay those of JsonObjectRequest.
		Iterator<Entry<String, String>> it = response.headers.entrySet()
				.iterator();
		while(it.hasNext())  
        {  
            Entry<String, String> entry = it.next();  
            Logger.debug(BaseActivity.TAG,"key= " + entry.getKey());  
            Logger.debug(BaseActivity.TAG,"value= " + entry.getValue());  
        }
		return super.parseNetworkResponse(response);
	}

}
