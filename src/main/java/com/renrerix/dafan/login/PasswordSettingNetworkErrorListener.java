/*
 * Handles a failed Volley request on the password-setting screen by logging the error and showing
 * its string form as a toast. Unlike PasswordSettingErrorListener, it leaves mLoginDialog open.
 */
package com.renrerix.dafan.login;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.ToastUtil;

class PasswordSettingNetworkErrorListener implements ErrorListener {

		 final PassWordSettingActivity activity;

	PasswordSettingNetworkErrorListener( PassWordSettingActivity activity) {
		this.activity = activity ;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Logger.debug(BaseActivity.TAG,error.toString());
		ToastUtil.showToast(activity,error.toString());	
	}

}
