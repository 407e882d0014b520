/*
 * Error handler for the demand post. It closes the loading dialog opened on submit and shows a
 * failure toast, so the user can submit again.
 */
package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.ToastUtil;

class PublishErrorListener implements Response.ErrorListener {
	final CollocationDemandPublishActivity activity;

	PublishErrorListener(CollocationDemandPublishActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		DialogUtil.dismissDialog(activity.mLoadingDialog);
        ToastUtil.showToast(activity, "发布失败");
	}
	
}
