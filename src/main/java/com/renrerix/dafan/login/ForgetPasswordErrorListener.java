/*
 * Reacts to a failed Volley request on the forgot-password screen by showing the send_error string
 * resource as a toast; it closes no dialog.
 */
package com.renrerix.dafan.login;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ToastUtil;

class ForgetPasswordErrorListener implements ErrorListener {

	final ForgetPasswordActivity activity;

	ForgetPasswordErrorListener( ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.showToast(activity, R.string.send_error);
	}

}
