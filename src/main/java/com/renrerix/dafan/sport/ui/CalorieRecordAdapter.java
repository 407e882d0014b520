/*
 * Feeds an expandable list with three fixed meal groups, each reporting two child rows that carry
 * no data. The activity is used only for its layout inflater. Group views show the meal name,
 * child views are inflated and returned as they are, and ids are the positions themselves.
 */
package com.renrerix.dafan.sport.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.renrerix.dafan.R;

/**
 * Calorie log: one group per meal, each listing its placeholder food rows.
 */
class CalorieRecordAdapter extends BaseExpandableListAdapter {
	private final String[] meals = { "早餐", "午餐", "晚餐" };
	final CalorieRecordActivity activity;

	CalorieRecordAdapter(CalorieRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getGroupCount() {
		return meals.length;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Every group reports two children whatever groupPosition is, and getChild returns null
		// for them, so child rows are layout only.
		return 2;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return meals[groupPosition];
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Ids equal positions, and these stay stable because the meal array and the child count
		// never change.
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Recycled views skip inflation. The group layout's root must be a TextView, because
			// the next line casts it to set the meal name.
			convertView = activity.getLayoutInflater().inflate(R.layout.item_calorie_record_group, parent, false);
		}
		((TextView) convertView).setText(meals[groupPosition]);
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.item_calorie_record_child, parent, false);
		}
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
}
