/*
 * Caches the avatar, name, time and follow-checkbox views of one praise row, so TopicPraiseAdapter
 * looks them up only when a row is first inflated.
 */
package com.renrerix.dafan.topic.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.renrerix.dafan.view.CircleImageView;

class TopicPraiseViewHolder {
    CircleImageView userIcon;
    TextView userName;
    TextView praiseTime;
    CheckBox attentionCheckBox;
}
