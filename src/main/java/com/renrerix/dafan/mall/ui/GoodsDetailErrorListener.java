package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.R;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.ToastUtil;

/**
 * A failed detail load dismisses the loading dialog and toasts the load failure.
 */
class GoodsDetailErrorListener implements Response.ErrorListener {
	final MallGoodsDetailActivity activity;

	GoodsDetailErrorListener(MallGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		DialogUtil.dismissDialog(activity.mLoadingDialog);
		ToastUtil.showToast(activity, R.string.load_error);
	}
}
