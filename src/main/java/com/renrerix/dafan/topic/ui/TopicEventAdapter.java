/*
 * String list adapter for event rows. It inflates item_topic_event only when there is no view to
 * recycle and binds no data, so every row looks the same whatever its position or string.
 */
package com.renrerix.dafan.topic.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;

import java.util.ArrayList;

class TopicEventAdapter extends AbstractBaseAdapter<String> {
	final TopicEventActivity activity;

	public TopicEventAdapter(TopicEventActivity activity, Context context,
			ArrayList<String> dataList) {
		super(context, dataList);
		this.activity = activity;
	}

	@Override
	public View createView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_topic_event, parent,
					false);
		}
		return convertView;
	}

}
