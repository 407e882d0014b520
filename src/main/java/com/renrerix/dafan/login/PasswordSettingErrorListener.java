/*
 * Handles a failed Volley request on the password-setting screen by logging the error, showing its
 * text as a toast and then closing the activity's mLoginDialog.
 */
package com.renrerix.dafan.login;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.ToastUtil;

class PasswordSettingErrorListener implements ErrorListener {

		 final PassWordSettingActivity activity;

	PasswordSettingErrorListener( PassWordSettingActivity activity) {
		this.activity = activity ;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Logger.debug(BaseActivity.TAG,error.toString());
		// The toast shows Throwable's string form: the error's class name, followed by its message
		// when there is one.
		ToastUtil.showToast(activity,error.toString());	
		DialogUtil.dismissDialog(activity.mLoginDialog);
	}

}
