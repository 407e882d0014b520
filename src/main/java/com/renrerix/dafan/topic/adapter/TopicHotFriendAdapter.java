/*
 * Builds rows from the dynamic-topic layout with the ranking text hidden; no list item is bound to
 * them.
 */
package com.renrerix.dafan.topic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;

import java.util.ArrayList;

/**
 * <p>
 * Description: 话题好友排行
 * </p>
 * 
 */
public class TopicHotFriendAdapter extends AbstractBaseAdapter<String> {

	public TopicHotFriendAdapter(Context context, ArrayList<String> data) {
		super(context, data);
	}

	@Override
	public View createView(int pos, View convertView, ViewGroup parent) {
		// Only a freshly inflated row is set up; a recycled convertView is returned unchanged, and
		// the holder is not stored in the tag.
		if (convertView == null) {
			TextViewHolder holder = new TextViewHolder();
			convertView = inflater.inflate(R.layout.item_topic_dynamic, parent, false);
			holder.textView = (TextView) convertView.findViewById(R.id.topic_dynamic_user_ranking);
			holder.textView.setVisibility(View.GONE);
		}
		return convertView;
	}

}
