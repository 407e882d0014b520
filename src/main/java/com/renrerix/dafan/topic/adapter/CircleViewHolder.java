/*
 * Caches the avatar, name and content views of one circle row for reuse by an adapter.
 */
package com.renrerix.dafan.topic.adapter;

import android.widget.TextView;

import com.renrerix.dafan.view.CircleImageView;

class CircleViewHolder {
    CircleImageView avatarView;
    TextView nameView;
    TextView contentView;

    CircleViewHolder() {}
}
