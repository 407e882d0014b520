/*
 * Holds one ranking row's views so that TopicDynamicAdapter looks them up only once per inflated
 * row.
 */
package com.renrerix.dafan.topic.ui;

import android.widget.TextView;

import com.renrerix.dafan.view.CircleImageView;

class TopicDynamicViewHolder {
    TextView rankingText;
    CircleImageView imageView;
    TextView nameText;
    TextView degreeText;
}
