/*
 * Category tap handler for the circle screen. It makes the tapped category the only selected one,
 * passes that category's dictdata value to the circle list adapter as its keyword, and replaces
 * the shown circles with that category's circleJsons.
 */
package com.renrerix.dafan.topic.ui;

import android.view.View;
import android.widget.AdapterView;

class CircleCategoryItemClickListener implements AdapterView.OnItemClickListener {
	final CircleActivity activity;

	CircleCategoryItemClickListener(CircleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Clearing every flag first leaves exactly one category marked after setSelection(true)
		// below.
		for (int i = 0; i < activity.mTopicCircleCategoryList.size(); i++) {
			activity.mTopicCircleCategoryList.get(i).setSelection(false);
		}
		activity.mCircleListAdapter.setKeyword(activity.mTopicCircleCategoryList
				.get(position).getDictdataValue());
		activity.mTopicCircleCategoryList.get(position).setSelection(true);
		activity.mCircleCategoryAdapter.notifyDataSetChanged();
		// Refills the existing list in place rather than swapping in a new one, so any holder of
		// this reference sees the new items.
		activity.mTopicCircleList.clear();
		activity.mTopicCircleList.addAll(activity.mTopicCircleCategoryList
				.get(position).getCircleJsons());
		activity.mCircleListAdapter.notifyDataSetChanged();
	}

}
