/*
 * Handles a failed Volley request from MallAfterSaleActivity by closing that activity's loading
 * dialog; the error itself is not read and no message is shown.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.DialogUtil;

class AfterSaleErrorListener implements Response.ErrorListener {
	final MallAfterSaleActivity	activity;

	AfterSaleErrorListener(MallAfterSaleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// 关闭读取条
		DialogUtil.dismissDialog(activity.mLoadingDialog);
	}
}
