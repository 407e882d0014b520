/*
 * List adapter for the dynamic ranking rows. It inflates item_topic_dynamic and caches the row's
 * views in a TopicDynamicViewHolder stored as the view tag. For each row it sets the background
 * and the rank label.
 */
package com.renrerix.dafan.topic.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.view.CircleImageView;

import java.util.ArrayList;

class TopicDynamicAdapter extends AbstractBaseAdapter {
    final TopicDynamicActivity activity;

    public TopicDynamicAdapter(TopicDynamicActivity activity, Context context, ArrayList dataList) {
        super(context, dataList);
        this.activity = activity;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        TopicDynamicViewHolder holder = null;
        // A null convertView means there is no view to recycle. Otherwise the holder taken from
        // the tag saves the findViewById calls.
        if (convertView == null) {
            holder = new TopicDynamicViewHolder();
            convertView = inflater.inflate(R.layout.item_topic_dynamic, parent,
                    false);
            holder.rankingText = (TextView) convertView
                    .findViewById(R.id.topic_dynamic_user_ranking);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.topic_dynamic_user_name);
            holder.degreeText = (TextView) convertView
                    .findViewById(R.id.topic_dynamic_user_degree);
            holder.imageView = (CircleImageView) convertView
                    .findViewById(R.id.topic_dynamic_user_image);
            convertView.setTag(holder);
        } else {
            holder = (TopicDynamicViewHolder) convertView.getTag();
        }
        // Both branches set a background because a recycled row that was at position 0 would
        // otherwise keep its green at another position.
        if (position == 0) {
            convertView.setBackgroundResource(R.color.color_green);
        } else {
            convertView.setBackgroundResource(R.color.white);
        }
        // The expression is evaluated left to right, so the int sum comes first: position 0 gives
        // 1 and then "1名", and position 4 gives "5名".
        holder.rankingText.setText(position + 1 + "名");
        return convertView;
    }

}
