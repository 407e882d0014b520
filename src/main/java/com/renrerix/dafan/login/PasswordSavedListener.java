package com.renrerix.dafan.login;

import android.app.Activity;

import com.android.volley.Response.Listener;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

/**
 * The answer to a registration or a password change: on success the screen closes with RESULT_OK.
 */
class PasswordSavedListener implements Listener<JSONObject> {

	final PassWordSettingActivity activity;

	PasswordSavedListener(PassWordSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		DialogUtil.dismissDialog(activity.mLoginDialog);
		if ("success".equals(response.optString("status"))) {
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {
			ToastUtil.showToast(activity, "输入有误");
		}
	}
}
