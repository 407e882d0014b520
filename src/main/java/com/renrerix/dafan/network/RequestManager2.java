/*
 * Holds one shared Volley queue for the app, plus a singleton front for adding JSON requests to
 * it. addRequest puts the saved session cookie into a Cookie header for CookieJsonRequest and
 * MultipartRequest, logs the request tag and URL, and shows a toast when the network is down. The
 * request is queued in every case. addRequest uses the static context and queue, so getInstance
 * must have run first.
 */
package com.renrerix.dafan.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.renrerix.dafan.R;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.NetworkUtil;
import com.renrerix.dafan.util.PreferenceUtil;
import com.renrerix.dafan.util.ToastUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class RequestManager2 {
	
	private static final String TAG = RequestManager2.class.getSimpleName();
	private static Context context;
	private static RequestQueue requestQueue;
	private static RequestManager2 instance;
	
	public static RequestManager2 getInstance(Context context) {
		RequestManager2.context = context;
		getRequestQueue(context);
		if (instance == null) {
			instance = new RequestManager2();
		}
		return instance;
	}
	
	public static RequestQueue getRequestQueue(Context context) {
		if (requestQueue == null) {
			// The queue is built from the application context, so it holds no Activity. It is
			// created once and reused.
			requestQueue = Volley.newRequestQueue(context.getApplicationContext());
		}
		return requestQueue;
	}
	
	 public void addRequest(Request<JSONObject> jsonObjRequest) {
	        if (jsonObjRequest != null) {
	            final HashMap<String, String> headers = new HashMap<String, String>();
	            // 请求头携带已保存的cookie
	            headers.put("Cookie", PreferenceUtil.getString(context, "sp_key_cookie", ""));
	            StringBuilder sb = new StringBuilder();
	            sb.append(jsonObjRequest.getTag() != null ? jsonObjRequest.getTag().toString() : "").append("-->URL:").append(jsonObjRequest.getUrl());
	            Logger.debug(TAG, sb.toString());

	            // Requests of other types are queued without the cookie header.
	            if (jsonObjRequest instanceof CookieJsonRequest) {
	                ((CookieJsonRequest) jsonObjRequest).setHeaders(headers);
	            } else if (jsonObjRequest instanceof MultipartRequest) {
	                ((MultipartRequest) jsonObjRequest).setHeaders(headers);
	            }
	            // Being offline only triggers a toast, and the request is still added to the
	            // queue.
	            if (!NetworkUtil.isNetworkAvailable(context)) {
	                ToastUtil.showToast(context, R.string.check_net_connect);
	            }
	            requestQueue.add(jsonObjRequest);
	        }
	    }
	
	public void cancelRequests(Object tag) {
		// Volley cancels every pending request whose tag is this same object, such as
		// LoginManager.TAG.
		requestQueue.cancelAll(tag);
	}
	 
}
