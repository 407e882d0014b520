/*
 * Signs in through a chain of requests: the login button queues a CasLoginRequest to the ticket
 * endpoint. getServiceTicket and getServiceCall are the later steps, and each is queued on the
 * same RequestQueue. The same onClick also opens the forgot-password screen or starts one of two
 * social sign-ins through mController.
 */
package com.renrerix.dafan.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Request.Method;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.dialog.LoadingDialog;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.network.ServiceTicketRequest;
import com.renrerix.dafan.util.DialogUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

/**
 * 登录: 用户名和密码经 CAS 换得票据 (TGT, ST), 再以 ST 调用服务得到会员和会话; 也可用 QQ、人人授权.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * The ticket endpoint; getServiceTicket appends the TGT to it as a path segment.
	 */
	private String ssoUrl = "http://203.0.113.10:2080/example-sso/service/tickets";
	/** 服务票据所属的服务地址 */
	String service = "http://203.0.113.10:3080/example-web/service/shiro-cas";

	Dialog mLoadingDialog;
	EditText mUserNameEditText;
	EditText mPasswordEditText;
	/**
	 * Made once per activity with the login key and used for both social sign-ins.
	 */
	UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.login");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		setTitleBarHeading(R.string.login_title);
		mLoadingDialog = new LoadingDialog(this);
		mUserNameEditText = (EditText) findViewById(R.id.login_user_name);
		mPasswordEditText = (EditText) findViewById(R.id.login_password);
		findViewById(R.id.login_button).setOnClickListener(this);
		// Register has its own listener, so onClick has no case for it.
		findViewById(R.id.login_register).setOnClickListener(new OpenRegisterClickListener(this));
		findViewById(R.id.login_forget_password).setOnClickListener(this);
		findViewById(R.id.login_qq).setOnClickListener(this);
		findViewById(R.id.login_renren).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Ids without a case are ignored.
		switch (v.getId()) {
		case R.id.login_button:
			// The loading dialog is shown before the request is queued.
			DialogUtil.showDialog(mLoadingDialog);
			RequestManager2.getRequestQueue(this).add(new CasLoginRequest(this, Method.POST, ssoUrl,
					new TicketGrantingTicketListener(this), new CasLoginErrorListener(this)));
			break;
		case R.id.login_forget_password:
			DialogUtil.startIntent(this, new Intent(this, ForgetPasswordActivity.class));
			break;
		case R.id.login_qq:
			mController.doOauthVerify(this, SHARE_MEDIA.QQ, new QqAuthListener(this));
			break;
		case R.id.login_renren:
			mController.doOauthVerify(this, SHARE_MEDIA.RENREN, new RenrenAuthListener(this));
			break;
		}
	}

	/** 以 TGT 换取服务票据 */
	void getServiceTicket(String tgt) {
		// The TGT becomes the last path segment of ssoUrl, and service names the service the
		// ticket is asked for.
		RequestManager2.getRequestQueue(this).add(new ServiceTicketRequest(service, Method.POST,
				ssoUrl + "/" + tgt, new ServiceTicketListener(this), new LoginWrongPasswordListener(this)));
	}

	/** 以服务票据调用服务, 得到会员和会话 */
	void getServiceCall(String url) {
		// url is queued as given, with GET.
		RequestManager2.getRequestQueue(this).add(new LoggingJsonRequest(this, Method.GET, url,
				new LoginSuccessListener(this), new LoginFailureListener(this)));
	}
}
