package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Detail load errors are ignored: there is no toast and no dialog dismissal.
 */
class GoodsDetailErrorListener implements Response.ErrorListener {
	final MallGoodsDetailActivity activity;

	GoodsDetailErrorListener(MallGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
