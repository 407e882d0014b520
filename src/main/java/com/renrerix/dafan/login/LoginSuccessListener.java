/*
 * Handles the login server's JSON reply. A status of login_success stores the session cookie and
 * profile fields in preferences, remembers the entered credentials, notifies LoginManager and
 * closes the screen. Any other status closes the dialog and shows a login-failed toast. A null
 * reply does nothing at all and leaves the loading dialog open.
 */
package com.renrerix.dafan.login;

import com.android.volley.Response.Listener;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.PreferenceUtil;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class LoginSuccessListener implements Listener<JSONObject> {

	final LoginActivity activity;

	 LoginSuccessListener( LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		if (response != null) {
			if ("login_success".equals(response.optString("status"))) {
				PreferenceUtil.putBoolean(activity,
						"sp_key_login_status", true);
				// 保存cookie
				PreferenceUtil.remove(activity, "sp_key_cookie");
				// The cookie is stored as a ready header value, so a JSESSIONID field of abc is
				// saved as "JSESSIONID=abc".
				PreferenceUtil.putString(activity, "sp_key_cookie",
						"JSESSIONID=" + response.optString("JSESSIONID"));

				// 存用户ID
				PreferenceUtil.remove(activity, "sp_key_member_id");
				PreferenceUtil.putString(activity, "sp_key_member_id",
						response.optString("id"));

				// 存头像
				PreferenceUtil.putString(activity, "sp_key_member_header",
						response.optString("headerImage"));

				// 存昵称
				PreferenceUtil.putString(activity, "SP_KEY_member_nickname",
						response.optString("nickname"));
				// 清空上次记录的
                PreferenceUtil.remove(activity, " sp_key_user_name");
				PreferenceUtil.remove(activity, "sp_key_password");
				
				// 记录登录的用户名和密码
				PreferenceUtil.putString(activity, " sp_key_user_name",
						activity.mUserNameEditText.getText().toString().trim());
				PreferenceUtil.putString(activity, "sp_key_password",
						activity.mPasswordEditText.getText().toString().trim());
				DialogUtil.dismissDialog(activity.mLoadingDialog);
				LoginManager.getInstance(activity).onLoginScreenSuccess();
				activity.finish();
				Logger.debug(BaseActivity.TAG,
						"memberId:" + response.optString("id"));
			} else {
				DialogUtil.dismissDialog(activity.mLoadingDialog);
				ToastUtil.showToast(activity, "登录失败");
			}
			Logger.debug(BaseActivity.TAG,
					"servicecall-->" + response.toString());
		}
	}

}
