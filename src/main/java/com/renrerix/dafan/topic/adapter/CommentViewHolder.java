/*
 * Caches the avatar, name, content and time views of a comment row, plus the adapter that built
 * it.
 */
package com.renrerix.dafan.topic.adapter;

import android.widget.TextView;

import com.renrerix.dafan.view.CircleImageView;

class CommentViewHolder {
    CircleImageView avatarView;
    TextView nameView;
    TextView contentView;
    TextView timeView;
	/**
	 * Only this field is set in the constructor; the views are assigned afterwards.
	 */
	final TopicCommentAdapter adapter;

    CommentViewHolder(TopicCommentAdapter adapter) {
    	this.adapter = adapter;
    }
}
