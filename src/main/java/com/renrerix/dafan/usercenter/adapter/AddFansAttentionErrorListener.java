/*
 * Handles a failed follow request from MemberFansAdapter by only redrawing the list, so a toggled
 * checkbox returns to the stored attention flag.
 */
package com.renrerix.dafan.usercenter.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AddFansAttentionErrorListener implements Response.ErrorListener {
	final MemberFansAdapter adapter;

	AddFansAttentionErrorListener(MemberFansAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		adapter.notifyDataSetChanged();
	}
}
