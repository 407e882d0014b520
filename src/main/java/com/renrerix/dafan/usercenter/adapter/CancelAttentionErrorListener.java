/*
 * Handles a failed unfollow request from MemberAttentionAdapter by only redrawing, so the toggled
 * checkbox returns to the stored flag.
 */
package com.renrerix.dafan.usercenter.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CancelAttentionErrorListener implements Response.ErrorListener {
	final MemberAttentionAdapter adapter;

	CancelAttentionErrorListener(MemberAttentionAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		adapter.notifyDataSetChanged();
	}
}
