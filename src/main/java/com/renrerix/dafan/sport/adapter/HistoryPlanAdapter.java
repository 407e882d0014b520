/*
 * Lists history plan strings as fixed layout rows, drawing the last row gray and every other row
 * white. The strings themselves are not bound to any view.
 */
package com.renrerix.dafan.sport.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;

import java.util.ArrayList;

/**
 * 历史计划列表
 */
public class HistoryPlanAdapter extends AbstractBaseAdapter<String> {

	public HistoryPlanAdapter(Context context, ArrayList<String> data) {
		super(context, data);
	}

	@Override
	public View createView(int position, View convertView, ViewGroup parent) {
		PlanHolder holder;
		if (convertView == null) {
			holder = new PlanHolder();
			convertView = inflater.inflate(R.layout.item_history_plan, null);
			convertView.setTag(holder);
		}else{
			holder = (PlanHolder) convertView.getTag();
		}
		// White is set on every call because a recycled view may still carry the gray of a former
		// last row.
		convertView.setBackgroundColor(Color.WHITE);
		if(position == data.size()-1){
			convertView.setBackgroundColor(Color.GRAY);
		}
		return convertView;
	}

}
