/*
 * Runs single sign-on login as a chain of Volley requests. Saved credentials are posted to obtain
 * a ticket-granting ticket, that ticket is posted to obtain a service ticket, and the service
 * ticket is validated with a GET whose JSON reply stores the session and notifies the callback.
 * Each step is started by the previous step's listener, which reaches back into this shared
 * singleton through its package fields. loginPending marks a login started by login(), so that the
 * success or error callback fires once for it. Without a saved user name, the login screen opens
 * instead.
 */
package com.renrerix.dafan.network;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.renrerix.dafan.login.LoginActivity;
import com.renrerix.dafan.util.PreferenceUtil;

public class LoginManager{
	
	final static String TAG = LoginManager.class.getSimpleName();
	/**
	 * This field is static and overwritten by every getInstance call, so the most recently passed
	 * context is used for preferences, the queue and starting activities.
	 */
	static Context appContext;
	private static LoginManager instance;
	boolean loggedIn;
	private StringRequest loginRequest;
	private StringRequest serviceTicketRequest;
	private JsonObjectRequest validateRequest;
	/**
	 * Ticket endpoint: the credentials POST goes here, and the service-ticket POST goes to this
	 * address plus a slash and the ticket-granting ticket.
	 */
	private String ssoUrl = "http://203.0.113.10:2080/example-sso/service/tickets";
	/**
	 * Validation address. The service ticket is appended to it as the ticket query parameter, and
	 * it is also passed to ServiceTicketRequest.
	 */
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
		serviceTicketRequest = new ServiceTicketRequest(casUrl,
				Method.POST, this.ssoUrl + "/" + tgt, new ServiceTicketListener(
						this), new ServiceTicketErrorListener(this));
		serviceTicketRequest.setRetryPolicy(new DefaultRetryPolicy());
		// Tagging with TAG lets all tagged login requests be cancelled together through
		// RequestManager2.cancelRequests.
		serviceTicketRequest.setTag(TAG);
		RequestManager2.getRequestQueue(appContext).add(serviceTicketRequest);
	}
	
	/**
	 * Called by ServiceTicketListener. This request gets no tag, so cancelling by TAG does not
	 * reach it.
	 */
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
		// 没有保存的用户名时, 由用户登录
		if (TextUtils.isEmpty(PreferenceUtil.getString(appContext, " sp_key_user_name", ""))) {
			openLoginScreen();
			return;
		}
		// The flag is set before the request is sent so that the listeners know this login expects
		// a callback.
		loginPending = true;
		requestTicketGrantingTicket();
	}

	/** 登录失败或没有保存的用户名时打开登录页 */
	void openLoginScreen() {
		Intent intent = new Intent(appContext, LoginActivity.class);
		// NEW_TASK is needed to start an activity from a context that may not be an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		appContext.startActivity(intent);
	}
	
	/** 登录页登录成功: 请求方重发请求 */
	public void onLoginScreenSuccess() {
		// This path does not check loginPending, so the callback fires even when login() was never
		// called.
		loggedIn = true;
		if (callback != null) {
			callback.onStatus("login_success");
		}
	}

	public void setCallback(ResultCallback clb) {
		callback = clb;
	}
	
	public boolean isLoggedIn() {
		return loggedIn;
	}

}
