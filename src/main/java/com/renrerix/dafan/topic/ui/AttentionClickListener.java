/*
 * Click handler for a circle row's follow toggle. If the circle at the captured position is
 * followed, it calls the adapter's cancelAttention, and otherwise addAttention; either way it then
 * broadcasts refreshIntent locally.
 */
package com.renrerix.dafan.topic.ui;

import android.view.View;

class AttentionClickListener implements View.OnClickListener {
	final CircleListAdapter adapter;
	final int position;

	AttentionClickListener(CircleListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (adapter.data.get(position).isAttentioned()) {
			adapter.cancelAttention(position, adapter.data.get(position).getId());
			// The broadcast goes out right away, before the server answers.
			adapter.localBroadcastManager.sendBroadcast(adapter.refreshIntent);
		} else {
			adapter.addAttention(position, adapter.data.get(position).getId());
			adapter.localBroadcastManager.sendBroadcast(adapter.refreshIntent);
		}
	}
}
