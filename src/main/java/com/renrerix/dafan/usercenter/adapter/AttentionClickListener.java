/*
 * Routes a click on an attention row's checkbox. It decides from the stored attention flag, not
 * the checkbox state: followed members get a cancel request, others get a follow request.
 */
package com.renrerix.dafan.usercenter.adapter;

import android.view.View;

class AttentionClickListener implements View.OnClickListener {

	final MemberAttentionAdapter adapter;
	final int position;

	AttentionClickListener(MemberAttentionAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.data.get(position).getAttentionMember().isAttention()) {
			adapter.cancelAttention(position);
		} else {
			adapter.addAttention(position);
		}
	}
}
