/*
 * The second step of sign-up and of a password reset: the user types the SMS code and a password.
 * A tap posts phone, code and password to the check-code endpoint, and registerUserRequest or
 * updateUserPassword then posts the same body to register or to change the password. A daemon
 * Timer runs CountdownTask once a second from onCreate until onDestroy cancels it.
 * PasswordSavedListener closes the screen with RESULT_OK on success.
 */
package com.renrerix.dafan.login;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.dialog.LoadingDialog;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.DialogUtil;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 输入短信验证码和密码: 先校验验证码, 再按来源 ("注册" 或 "确定") 注册新会员或修改密码.
 */
public class PassWordSettingActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * The countdown's starting value, in seconds.
	 */
	int currentSecond = 60;
	TextView mTimeTipView;
	TimerTask timerTask;
	Handler timeHandler;
	Dialog mLoginDialog;
	Resources mResources;
	/**
	 * A daemon timer, so its thread does not keep the process alive.
	 */
	private Timer timer = new Timer(true);
	private String phone;
	private String label;
	private EditText mCodeEditText;
	private EditText mPasswordEditText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pass_word_setting);
		mResources = getResources();
		// The phone number arrives under the extra key named after this class; label serves as
		// both the title and the button text and is handed to the check's response listener.
		phone = getIntent().getStringExtra("PassWordSettingActivity");
		label = getIntent().getStringExtra("source");
		setTitleBarHeading(label);
		mLoginDialog = new LoadingDialog(this);
		mTimeTipView = (TextView) findViewById(R.id.password_time_tip);
		mCodeEditText = (EditText) findViewById(R.id.password_code);
		mPasswordEditText = (EditText) findViewById(R.id.password_new);
		Button ensure = (Button) findViewById(R.id.password_ensure);
		ensure.setText(label);
		ensure.setOnClickListener(this);
		timeHandler = new CountdownHandler(this);
		timerTask = new CountdownTask(this);
		// The first tick comes after one second, then one every second.
		timer.schedule(timerTask, 1000, 1000);
	}

	@Override
	protected void onDestroy() {
		// Cancels the countdown before the activity goes away; a cancelled Timer cannot be
		// scheduled again.
		timer.cancel();
		super.onDestroy();
	}

	/**
	 * Reads the fields at call time, so each request carries what the fields hold when it is made.
	 */
	private JSONObject body() {
		HashMap<String, String> body = new HashMap<String, String>();
		body.put("mobile", phone);
		body.put("code", mCodeEditText.getText().toString().trim());
		body.put("password", mPasswordEditText.getText().toString().trim());
		return new JSONObject(body);
	}

	/** 校验验证码 */
	@Override
	public void onClick(View v) {
		RequestManager2.getInstance(this).addRequest(new CookieJsonRequest(Method.POST,
				globalProp.getServiceUrl() + "/member/check_code", body(),
				new PasswordSettingResponseListener(this, label), new PasswordSettingNetworkErrorListener(this)));
	}

	void registerUserRequest() {
		// PasswordSavedListener dismisses this dialog when the answer arrives.
		DialogUtil.showDialog(mLoginDialog);
		RequestManager2.getInstance(this).addRequest(new CookieJsonRequest(Method.POST,
				globalProp.getServiceUrl() + "/member/register", body(),
				new PasswordSavedListener(this), new PasswordSettingErrorListener(this)));
	}

	void updateUserPassword() {
		DialogUtil.showDialog(mLoginDialog);
		RequestManager2.getInstance(this).addRequest(new CookieJsonRequest(Method.POST,
				globalProp.getServiceUrl() + "/member/update_password", body(),
				new PasswordSavedListener(this), new PasswordSettingErrorListener(this)));
	}
}
