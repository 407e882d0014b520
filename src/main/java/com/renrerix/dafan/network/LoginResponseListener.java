/*
 * Handles the JSON reply of ticket validation. On a login_success status it marks the manager
 * logged in, stores the session cookie, member id, avatar and nickname in preferences, and only
 * then tells a pending caller to retry. Any other status reports error and opens the login screen,
 * but only while a login is pending.
 */
package com.renrerix.dafan.network;

import com.android.volley.Response.Listener;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.PreferenceUtil;

import org.json.JSONObject;

class LoginResponseListener implements Listener<JSONObject> {

	final LoginManager owner;

	LoginResponseListener(LoginManager owner) {
		this.owner = owner;
	}

	 /**
	  * 保存用户cookie
	  * 保存用户id
	  * 保存用户昵称
	  * 保存用户头像
	  */
	public void handleLoginResponse(JSONObject response) {
		if (response != null) {
			// The status must equal login_success exactly. A missing field gives an empty string
			// and takes the failure branch.
			if ("login_success".equals(response.optString("status"))) {
				owner.loggedIn = true;
				//保存用户cookie
				PreferenceUtil.putString(owner.appContext, "sp_key_cookie", "JSESSIONID=" + response.optString("JSESSIONID"));
				//保存用户id
				PreferenceUtil.remove(owner.appContext, "sp_key_member_id");
				// The old id is removed before the new one is written, and an absent id is stored
				// as an empty string.
				PreferenceUtil.putString(owner.appContext, "sp_key_member_id", response.optString("id"));
				//保存用户头像
				PreferenceUtil.putString(owner.appContext, "sp_key_member_header", response.optString("headerImage"));
				//保存用户昵称
				PreferenceUtil.putString(owner.appContext, "SP_KEY_member_nickname", response.optString("nickname"));
				// 保存之后再通知, 重发的请求才带上新的cookie
				if (owner.callback != null && owner.loginPending) {
					Logger.debug(owner.TAG, "登陆");
					owner.callback.onStatus("login_success");
					// The flag is cleared after notifying, so a later reply does not fire the
					// callback a second time.
					owner.loginPending = false;
				}
				
				Logger.debug(owner.TAG, "memberId:" + response.optString("id"));
			} else {
				// The error callback and the login screen follow only for a pending login;
				// otherwise the reply is only logged.
				if (owner.callback != null && owner.loginPending) {
					owner.callback.onStatus("error");
					owner.openLoginScreen();
					owner.loginPending = false;
				}
			}
			Logger.debug(owner.TAG, "-->" + response.toString());
		}
		
	}

	@Override
	public void onResponse(JSONObject response) {
		handleLoginResponse(response);
	}

}
