/*
 * When the user home request fails, the activity's loading dialog is dismissed so that it does not
 * stay on screen. The error itself is not examined.
 */
package com.renrerix.dafan.usercenter.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.DialogUtil;

class UserHomeErrorListener implements Response.ErrorListener {
	final UserHomeActivity activity;

	UserHomeErrorListener(UserHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		DialogUtil.dismissDialog(activity.mLoadingDialog);
	}
}
