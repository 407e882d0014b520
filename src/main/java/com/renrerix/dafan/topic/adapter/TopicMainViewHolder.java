/*
 * Caches the views of one item_topic_main row. TopicMainAdapter.createView fills it once per
 * inflated row, stores it as the row's tag and reads it back on recycling, so findViewById runs
 * only at inflation.
 */
package com.renrerix.dafan.topic.adapter;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrerix.dafan.view.CircleImageView;
import com.renrerix.dafan.view.FullyGridView;

class TopicMainViewHolder {
    FullyGridView imageGrid;
    LinearLayout praiseImageContainer;
    TextView contentView;
    TextView commentCount;
    CheckBox attentionCheckBox;
    TextView commentButton;
    CheckBox praiseCheckBox;
    TextView userName;
    TextView praiseCount;
    CircleImageView userIcon;
    TextView publishTime;
    LinearLayout commentContainer;
    TextView shareButton;
    TextView userGrade;
}
