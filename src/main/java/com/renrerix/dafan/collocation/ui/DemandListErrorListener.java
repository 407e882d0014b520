/*
 * When a demand list request fails, dismisses the list activity's loading dialog; nothing else in
 * the activity is changed.
 */
package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.DialogUtil;

class DemandListErrorListener implements Response.ErrorListener {
	
	/**
	 * 主活动
	 */
	final CollocationMyDemandListActivity activity;

	DemandListErrorListener(CollocationMyDemandListActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// 解除进度框
		DialogUtil.dismissDialog(activity.mLoadingDialog);
	}

}
