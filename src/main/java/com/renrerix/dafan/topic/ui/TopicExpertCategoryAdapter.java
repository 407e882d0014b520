/*
 * Builds the expert screen's category rows, each showing a DictDataSelection's name and
 * highlighted when that entry is selected.
 */
package com.renrerix.dafan.topic.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.circle.DictDataSelection;

import java.util.ArrayList;

class TopicExpertCategoryAdapter extends AbstractBaseAdapter<DictDataSelection> {

	final TopicExpertActivity activity;
	
	private boolean selectFirst = true;
	
	public TopicExpertCategoryAdapter(final TopicExpertActivity activity, Context context, ArrayList data) {

		super(context, data);
		this.activity = activity;
	}

	@Override
	public View createView(int position, View convertView, ViewGroup parent) {

		CategoryViewHolder categoryViewHolder;
		// A fresh row is inflated only when no recycled view is passed in. The holder is stored as
		// the view's tag, so later reuse finds the TextView without a lookup.
		if (null == convertView) {

			categoryViewHolder = new CategoryViewHolder();
			convertView = inflater.inflate(R.layout.item_topic_expert_category, parent, false);
			categoryViewHolder.text = (TextView) convertView.findViewById(R.id.topic_expert_category);
			convertView.setTag(categoryViewHolder);
		} else {
			categoryViewHolder = (CategoryViewHolder) convertView.getTag();
		}

		// Both branches set the row background, the text background and the text colour. Without
		// all three, a recycled row would keep the styling of the item it showed before.
		if (data.get(position).isSelection()) {
			convertView.setBackgroundResource(R.color.color_green);
			categoryViewHolder.text.setBackgroundResource(R.color.white);
			categoryViewHolder.text.setTextColor(0xFF24C69D);
		} else {
			convertView.setBackgroundResource(R.color.window_bg);
			categoryViewHolder.text.setBackgroundResource(R.color.window_bg);
			categoryViewHolder.text.setTextColor(Color.BLACK);
		}
		categoryViewHolder.text.setText(data.get(position).getDictdataName());
		
		return convertView;
	}

}
