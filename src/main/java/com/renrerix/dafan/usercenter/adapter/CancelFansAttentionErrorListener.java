/*
 * Handles a failed unfollow request from MemberFansAdapter by only redrawing, so the toggled
 * checkbox returns to the stored flag.
 */
package com.renrerix.dafan.usercenter.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CancelFansAttentionErrorListener implements Response.ErrorListener {
	final MemberFansAdapter adapter;

	CancelFansAttentionErrorListener(MemberFansAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		adapter.notifyDataSetChanged();
	}
}
