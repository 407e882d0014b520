/*
 * Volley error callback for the unfollow DELETE built in CircleListAdapter.cancelAttention; any
 * error only shows the cancel_attention_error toast and leaves the row as it was.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ToastUtil;

class CancelAttentionErrorListener2 implements Response.ErrorListener {
	final CircleListAdapter adapter;

	CancelAttentionErrorListener2(CircleListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		ToastUtil.showToast(adapter.context, R.string.cancel_attention_error);
	}

}
