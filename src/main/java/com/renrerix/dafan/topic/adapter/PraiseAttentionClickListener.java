/*
 * Click handler for the attention checkbox on a praise row. It chooses unfollowMember or
 * followMember from the stored attentioned flag, not from the checkbox's toggled state, and leaves
 * the redraw to the request callbacks.
 */
package com.renrerix.dafan.topic.adapter;

import android.view.View;

class PraiseAttentionClickListener implements View.OnClickListener {

    final TopicPraiseAdapter adapter;
    final int position;

    PraiseAttentionClickListener(TopicPraiseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.data.get(position).isAttentioned()) {
            adapter.unfollowMember(position);
        } else {

            adapter.followMember(position);
        }
    }
}
