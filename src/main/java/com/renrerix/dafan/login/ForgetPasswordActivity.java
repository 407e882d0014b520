/*
 * When the get-code button is tapped, sends the typed phone number as a JSON POST to the service's
 * password-code endpoint. What happens next is handled by ForgetPasswordSuccessListener and
 * ForgetPasswordErrorListener.
 */
package com.renrerix.dafan.login;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Request.Method;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 忘记密码第一步: 输入注册过的手机号, 获取短信验证码; 成功后到 PassWordSettingActivity 设置新密码.
 */
public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {

	EditText editText;
	Resources mResource;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password);
		setTitleBarHeading(R.string.login_forget_password);
		mResource = getResources();
		editText = (EditText) findViewById(R.id.forget_phone);
		findViewById(R.id.forget_get_code).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		HashMap<String, String> body = new HashMap<String, String>();
		// Spaces around the number are trimmed; an empty field is still sent.
		body.put("mobile", editText.getText().toString().trim());
		// Each tap queues a new request; the endpoint path is joined to the service URL taken from
		// globalProp.
		RequestManager2.getInstance(this).addRequest(new CookieJsonRequest(Method.POST,
				globalProp.getServiceUrl() + "/member/password_code", new JSONObject(body),
				new ForgetPasswordSuccessListener(this), new ForgetPasswordErrorListener(this)));
	}
}
