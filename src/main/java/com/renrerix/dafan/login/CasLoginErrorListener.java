/*
 * Handles a failed Volley request on the login screen by closing the activity's loading dialog,
 * logging the error and showing a toast that the user name or password failed.
 */
package com.renrerix.dafan.login;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.ToastUtil;

class CasLoginErrorListener implements ErrorListener {

	final LoginActivity activity;

	CasLoginErrorListener( LoginActivity activity) {
		this.activity = activity ;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		DialogUtil.dismissDialog(activity.mLoadingDialog);
		Logger.debug(BaseActivity.TAG,error.toString());
		ToastUtil.showToast(activity,"用户名或密码失败");
	}

}
