package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.ToastUtil;

class PhotoErrorListener implements Response.ErrorListener {
	final CollocationDemandPublishActivity activity;
	PhotoErrorListener(CollocationDemandPublishActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * A failed photo upload posts no demand: the loading dialog shown on submit is dismissed, so
	 * the user can retry, and the failure toast appears.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		DialogUtil.dismissDialog(activity.mLoadingDialog);
		ToastUtil.showToast(activity, "发布失败");
	}
	
}
