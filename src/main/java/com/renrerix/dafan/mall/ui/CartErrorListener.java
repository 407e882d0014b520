/*
 * Reacts to a failed add-to-cart request from MallGoodsDetailActivity by showing the
 * add_cart_error string as a toast; the loading dialog is not touched here.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ToastUtil;

class CartErrorListener implements Response.ErrorListener {
	final MallGoodsDetailActivity activity;

	CartErrorListener(MallGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		ToastUtil.showToast(activity, R.string.add_cart_error);
	}
}
