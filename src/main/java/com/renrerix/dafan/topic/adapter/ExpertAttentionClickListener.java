/*
 * Click handler for the follow toggle on one expert row of ExpertItemAdapter. It reads the row's
 * stored attention flag and calls either cancelAttention or addAttention with the row's id. It
 * then redraws the list immediately, before any server reply.
 */
package com.renrerix.dafan.topic.adapter;

import android.view.View;

class ExpertAttentionClickListener implements View.OnClickListener {
    final ExpertItemAdapter adapter;
    final int position;

    ExpertAttentionClickListener(ExpertItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.data.get(position).getIsAttention()) {
            adapter.cancelAttention(position, adapter.data.get(position).getId());
        } else {
            adapter.addAttention(position, adapter.data.get(position).getId());
        }
        adapter.notifyDataSetChanged();
    }
}
