/*
 * The first step of sign-up: posts the typed phone number to the register-code endpoint behind a
 * loading dialog. It closes itself once the later password screen reports success.
 * PhoneNumberTextWatcher watches the phone field as it changes.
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
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.DialogUtil;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 注册第一步: 输入手机号, 获取短信验证码; 成功后到 PassWordSettingActivity 输入验证码和密码.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

	EditText mPhoneNumberEditText;
	Dialog mLoadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		setTitleBarHeading(R.string.register);
		mLoadingDialog = new LoadingDialog(this);
		mPhoneNumberEditText = (EditText) findViewById(R.id.register_phone);
		mPhoneNumberEditText.addTextChangedListener(new PhoneNumberTextWatcher(this));
		findViewById(R.id.register_get_code).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		HashMap<String, String> body = new HashMap<String, String>();
		// The number is sent as typed, without trimming.
		body.put("mobile", mPhoneNumberEditText.getText().toString());
		// The dialog is shown before the request is queued.
		DialogUtil.showDialog(mLoadingDialog);
		RequestManager2.getInstance(this).addRequest(new CookieJsonRequest(Method.POST,
				globalProp.getServiceUrl() + "/member/register_code", new JSONObject(body),
				new RegisterSuccessListener(this), new RegisterErrorListener2(this)));
	}

	/** 密码设置完成即注册完成 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 with RESULT_OK, which PasswordSavedListener sets after a successful save,
		// ends sign-up here too; any other result leaves this screen open.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			finish();
		}
	}
}
