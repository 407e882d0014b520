/*
 * Volley error callback for the follow POST built in CircleListAdapter.addAttention; any error
 * only shows the add_attention_error toast and leaves the row's state unchanged.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ToastUtil;

class AddAttentionErrorListener implements Response.ErrorListener {
	final CircleListAdapter adapter;

	AddAttentionErrorListener(CircleListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		ToastUtil.showToast(adapter.context, R.string.add_attention_error);
	}

}
