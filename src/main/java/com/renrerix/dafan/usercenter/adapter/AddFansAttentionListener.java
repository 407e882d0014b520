/*
 * Handles the server reply to a follow request sent by MemberFansAdapter.addAttention for the row
 * at the index captured when the request was made.
 */
package com.renrerix.dafan.usercenter.adapter;

import com.android.volley.Response;
import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class AddFansAttentionListener implements Response.Listener<JSONObject> {
	final MemberFansAdapter adapter;
	final int position;

	AddFansAttentionListener(MemberFansAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onResponse(JSONObject result) {
		// A null reply changes nothing. On status "success" the member is marked as followed and a
		// toast is shown. Any other reply only redraws, which resets the checkbox to the unchanged
		// flag.
		if (result != null) {
			if ("success".equals(result.optString("status"))) {
				adapter.data.get(position).getMemberJson().setAttention(true);
				ToastUtil.showToast(adapter.context, R.string.add_attention_success);
			}
			adapter.notifyDataSetChanged();
		}
	}
}
