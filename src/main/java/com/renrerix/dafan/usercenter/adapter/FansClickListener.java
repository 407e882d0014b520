/*
 * Routes a click on a fans row's checkbox. It reads the stored attention flag, not the checkbox
 * state, and sends a cancel request if the member is followed, otherwise a follow request.
 */
package com.renrerix.dafan.usercenter.adapter;

import android.view.View;

class FansClickListener implements View.OnClickListener {

	final MemberFansAdapter adapter;
	final int position;

	FansClickListener(MemberFansAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.data.get(position).getMemberJson().isAttention()) {
			adapter.cancelAttention(position);
		} else {
			adapter.addAttention(position);
		}
	}
}
