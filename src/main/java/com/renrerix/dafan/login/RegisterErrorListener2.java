/*
 * Handles a failed Volley request on the register screen by closing the loading dialog and showing
 * the send_error string resource as a toast.
 */
package com.renrerix.dafan.login;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.renrerix.dafan.R;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.ToastUtil;

class RegisterErrorListener2 implements ErrorListener {

	final RegisterActivity activity;

	RegisterErrorListener2( RegisterActivity activity) {
		this.activity = activity ;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		DialogUtil.dismissDialog(activity.mLoadingDialog);
		ToastUtil.showToast(activity, R.string.send_error);
	}

}
