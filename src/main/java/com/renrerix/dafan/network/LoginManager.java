package com.renrerix.dafan.network;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

public class LoginManager{
	
	final static String TAG = LoginManager.class.getSimpleName();
	static Context appContext;
	private static LoginManager instance;
	private boolean loggedIn;
	private StringRequest loginRequest;
	private StringRequest serviceTicketRequest;
	private JsonObjectRequest validateRequest;
	private String ssoUrl = "http://203.0.113.10:2080/example-sso/service/tickets";
	String casUrl = "http://203.0.113.10:3080/example-web/service/shiro-cas";
	boolean loginPending;
	ResultCallback callback;
	
	private LoginManager() {}
	
	public static LoginManager getInstance(Context context) {
		appContext = context;
		if (instance == null) {
			instance = new LoginManager();
		}
		return instance;
	}
	
	void requestServiceTicket(String tgt) {
		serviceTicketRequest = new ServiceTicketRequest(this,
				Method.POST, this.ssoUrl + "/" + tgt, new ServiceTicketListener(
						this), new ServiceTicketErrorListener(this));
		serviceTicketRequest.setRetryPolicy(new DefaultRetryPolicy());
		serviceTicketRequest.setTag(TAG);
		RequestManager2.getRequestQueue(appContext).add(serviceTicketRequest);
	}
	
	final void validateTicket(String url) {
		validateRequest = new HeaderLoggingJsonRequest(this,
				Method.GET, url, new LoginResponseListener(this),
				new LoginErrorListener(this));
		RequestManager2.getRequestQueue(appContext).add(
				validateRequest);
	}
	
	private void requestTicketGrantingTicket() {
		loginRequest = new LoginCredentialsRequest(this, Method.POST,
				this.ssoUrl, new TicketResponseListener(this), new TicketErrorListener(this));
		loginRequest.setRetryPolicy(new DefaultRetryPolicy());
		loginRequest.setTag(TAG);
		RequestManager2.getRequestQueue(appContext).add(loginRequest);
	}
	
	public void login() {
		loginPending = true;
		requestTicketGrantingTicket();
	}
	
	public void setCallback(ResultCallback clb) {
		callback = clb;
	}
	
	public boolean isLoggedIn() {
		return loggedIn;
	}

}
