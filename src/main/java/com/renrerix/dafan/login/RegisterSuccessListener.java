/*
 * Handles the register screen's JSON reply, closing the loading dialog first even for a null
 * reply. A success status opens PassWordSettingActivity for a result, with the phone number and a
 * register source as extras. Other statuses show a toast.
 */
package com.renrerix.dafan.login;

import android.content.Intent;

import com.android.volley.Response.Listener;
import com.renrerix.dafan.R;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class RegisterSuccessListener implements Listener<JSONObject> {

	final RegisterActivity activity;

	RegisterSuccessListener( RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		DialogUtil.dismissDialog(activity.mLoadingDialog);
				if (response != null) {
					if ("success".equals(response.optString("status"))) {
						Intent nextLoading = new Intent(
								activity,
								PassWordSettingActivity.class);
						// The phone number is passed untrimmed here, and this activity stays open,
						// waiting on request code 1.
						nextLoading.putExtra("PassWordSettingActivity", activity.mPhoneNumberEditText
								.getText().toString());
						nextLoading.putExtra("source", "注册");
						activity.startActivityForResult(nextLoading, 1);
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
