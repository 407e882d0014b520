/*
 * Handles a failed Volley request on the login screen by first closing the loading dialog and then
 * showing a toast that the user name or password is wrong.
 */
package com.renrerix.dafan.login;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.ToastUtil;

class LoginWrongPasswordListener implements ErrorListener {

	final LoginActivity activity;

	 LoginWrongPasswordListener( LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		DialogUtil.dismissDialog(activity.mLoadingDialog);
		ToastUtil.showToast(activity,"用户名或密码错误");
	}

}
