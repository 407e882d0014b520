/*
 * Handles a failed follow request from MemberAttentionAdapter by only redrawing the list, so a
 * toggled checkbox returns to the stored attention flag.
 */
package com.renrerix.dafan.usercenter.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AddAttentionErrorListener implements Response.ErrorListener {
	final MemberAttentionAdapter adapter;

	AddAttentionErrorListener(MemberAttentionAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		adapter.notifyDataSetChanged();
	}
}
