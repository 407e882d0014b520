/*
 * Closes the loading dialog of MallGoodsListActivity when its product list request fails, without
 * showing any message.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.DialogUtil;

class ProductListErrorListener implements Response.ErrorListener {
	final MallGoodsListActivity	activity;

	ProductListErrorListener(MallGoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		// 关闭读取条
		DialogUtil.dismissDialog(activity.mLoadingDialog);
	}
}
