/*
 * Toggles a topic's like state: a liked topic goes to cancelPraise and an unliked one to
 * praiseTopic, both given the row's position.
 */
package com.renrerix.dafan.topic.adapter;

import android.view.View;

class PraiseToggleClickListener implements View.OnClickListener {
    final TopicMainAdapter adapter;
    final int position;

    PraiseToggleClickListener(TopicMainAdapter topicMainAdapter, int i) {
        adapter = topicMainAdapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        if (adapter.data.get(position).isPraise()) {
            adapter.cancelPraise(position);
        } else {
            adapter.praiseTopic(position);
        }
    }
}
