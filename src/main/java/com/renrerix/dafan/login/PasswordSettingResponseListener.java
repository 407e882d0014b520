/*
 * Interprets the server's status for the password-setting screen. Success chains into the next
 * request, chosen by the label given at construction, and each known failure status shows its own
 * toast.
 */
package com.renrerix.dafan.login;

import com.android.volley.Response.Listener;
import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class PasswordSettingResponseListener implements Listener<JSONObject> {

	final PassWordSettingActivity activity;

	final String label;

	PasswordSettingResponseListener( PassWordSettingActivity activity,String label) {
		this.activity = activity;
		this.label = label;
	}

	@Override
	public void onResponse(JSONObject response) {
		if (response != null) {
			if ("success".equals(response.optString("status"))) {
				// The label is compared with resource strings: the register label calls
				// registerUserRequest, the ensure label calls updateUserPassword, and any other
				// label does nothing on success.
				if (activity.mResources.getString(R.string.register).equals(label)) {
					activity.registerUserRequest();
				} else if (activity.mResources
						.getString(R.string.ensure).equals(label)) {
					activity.updateUserPassword();
				}
			} else if ("error".equals(response.optString("status"))) {
				ToastUtil.showToast(activity, "该用户名已被注册");
				
			} else if ("user_exist".equals(response
					.optString("status"))) {
				ToastUtil.showToast(activity, "用户已存在");
			} else if ("code_error".equals(response
					.optString("status"))) {
				ToastUtil.showToast(activity, "验证码不正确");
			} else if ("code_timeout_error".equals(response
					.optString("status"))) {
				ToastUtil.showToast(activity, "验证码超时");
			} else {
				// An unknown or missing status field lands here and shows a generic input-error
				// toast.
				ToastUtil.showToast(activity, "输入有误");
			}

		}
	}

}
