package com.renrerix.dafan.topic.adapter;

import android.view.View;

/**
 * Click listener that just consumes the click event
 *
 */
class NoOpClickListener implements View.OnClickListener {
    /**
     * A view with a click listener becomes clickable, so taps stop there instead of reaching its
     * parent.
     */
    final TopicMainAdapter adapter;
    NoOpClickListener(TopicMainAdapter topicMainAdapter) {
    	adapter = topicMainAdapter;
    }
    @Override
    public void onClick(View v) {}
}
