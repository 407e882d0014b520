/*
 * Renders each CircleSelectionGroup as one text row whose colours show whether that group is
 * selected. The adapter only reads each item's selection flag and never sets it, so the highlight
 * moves only when the data changes and the list is redrawn.
 */
package com.renrerix.dafan.topic.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.circle.CircleSelectionGroup;

import java.util.ArrayList;

/**
 * <p>
 * Description: 话题圈子分类列表
 * </p>
 * 
 */
public class CircleCategoryAdapter extends AbstractBaseAdapter<CircleSelectionGroup> {

	public CircleCategoryAdapter(Context context, ArrayList<CircleSelectionGroup> data) {
		super(context, data);
	}

	@Override
	public View createView(int pos, View convertView, ViewGroup parent) {
		// A recycled row brings its holder in the tag, so inflation and findViewById run once per
		// row view.
		SingleTextViewHolder holder;
		if (convertView == null) {
			holder = new SingleTextViewHolder();
			convertView = inflater.inflate(R.layout.item_topic_circle_category, parent, false);
			holder.textView = (TextView) convertView.findViewById(R.id.topic_circle_category);
			convertView.setTag(holder);
		} else {
			holder = (SingleTextViewHolder) convertView.getTag();
		}
		holder.textView.setText(data.get(pos).getDictdataName());
		convertView.setSelected(data.get(pos).isSelection());
		// Both branches set the row background, the text background and the text colour, because a
		// recycled view keeps the styling of the item it showed before; 0xFF24C69D is an opaque
		// ARGB colour.
		if (data.get(pos).isSelection()) {
			convertView.setBackgroundResource(R.color.color_green);
			holder.textView.setBackgroundResource(R.color.white);
			holder.textView.setTextColor(0xFF24C69D);
		} else {
			convertView.setBackgroundResource(R.color.window_bg);
			holder.textView.setBackgroundResource(R.color.window_bg);
			holder.textView.setTextColor(Color.BLACK);
		}

		return convertView;
	}

	/**
	 * Only delegates to the superclass.
	 */
	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		super.registerDataSetObserver(observer);
	}

}
