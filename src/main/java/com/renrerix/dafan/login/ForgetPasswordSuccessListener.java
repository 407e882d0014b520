/*
 * Handles the forgot-password server reply by reading its status field. On success it opens
 * PassWordSettingActivity with the trimmed entered text and the ensure label as extras, then
 * finishes the current screen. Other statuses only show a toast, and a null reply does nothing.
 */
package com.renrerix.dafan.login;

import android.content.Intent;

import com.android.volley.Response.Listener;
import com.renrerix.dafan.R;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class ForgetPasswordSuccessListener implements Listener<JSONObject> {

	final ForgetPasswordActivity activity;

	 ForgetPasswordSuccessListener( ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
					if (response != null) {
						if ("success".equals(response.optString("status"))) {
							Intent nextLoading = new Intent(
									activity,
									PassWordSettingActivity.class);	
							nextLoading.putExtra("PassWordSettingActivity",  activity.editText
									.getText().toString().trim());
							// The source extra holds the text of R.string.ensure, and
							// PasswordSettingResponseListener calls updateUserPassword when its
							// label equals that string.
							nextLoading.putExtra("source", activity.mResource.getString(R.string.ensure));
							DialogUtil.startIntent(activity, nextLoading);
							activity.finish();
						} else if ("user_exist".equals(response
								.optString("status"))) {
							ToastUtil.showToast(
									activity, R.string.user_exit);

						} else {
							ToastUtil.showToast(activity,
									R.string.user_spite);

						}
					}
	}

}
