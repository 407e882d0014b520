/*
 * Volley error callback for a cart request: on any failure it only dismisses the activity's
 * loading dialog and leaves the cart list untouched.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.renrerix.dafan.util.DialogUtil;

class CartErrorListener2 implements Response.ErrorListener {
	final MallGoodsCartActivity activity;

	CartErrorListener2(MallGoodsCartActivity context) {
		activity = context;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		DialogUtil.dismissDialog(activity.mLoadingDialog);
	}
}
