/*
 * Splits a circle list into pages of eight. Each page is a four-column FullyGridView backed by a
 * TopicCircleAdapter over that page's slice. An optional row of indicator dots tracks the page:
 * addIndivator builds the dots from getCount, and updateIndicator moves the selection. Item clicks
 * go to a CircleItemClickListener that holds this adapter and the page's list.
 */
package com.renrerix.dafan.topic.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renrerix.dafan.R;
import com.renrerix.dafan.bean.circle.Circle;
import com.renrerix.dafan.view.FullyGridView;

import java.util.ArrayList;
import java.util.List;

public class TopicCirclePagerAdapter extends PagerAdapter {

	Context context;
	OnCircleCheckListener onCircleCheckListener;
	private ArrayList<Circle> mTopicCircleList;
	private LinearLayout mTopicCircleIndicator;

	public TopicCirclePagerAdapter(Context context, ArrayList<Circle> list) {
		this.context = context;
		mTopicCircleList = list;
	}

	/**
	 * Rebuilds the dots from scratch. With zero or one page no dots are added; otherwise the first
	 * dot starts selected.
	 */
	public void addIndivator(LinearLayout indicator) {
		mTopicCircleIndicator = indicator;
		mTopicCircleIndicator.removeAllViews();
		if (getCount() > 1) {
			for (int i = 0; i < getCount(); i++) {
				ImageView ivPoint = new ImageView(context);
				int padding = 10;
				ivPoint.setPadding(padding, padding, padding, padding);
				ivPoint.setImageResource(R.drawable.indicator_green_gray);
				mTopicCircleIndicator.addView(ivPoint);
			}
			mTopicCircleIndicator.getChildAt(0).setSelected(true);
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		// Rounds size/8 up by adding 0.9 and truncating: 8 items give 1.9, which is 1 page; 9
		// items give 2.025, which is 2 pages; 0 items give 0 pages.
		return (int) ((mTopicCircleList.size()) / 8f + 0.9f);
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {

		// Page n covers items n*8 up to (n+1)*8, and the last page ends at the list size; with 10
		// items, page 1 holds items 8 and 9.
		int fromIndex = position * 8;
		int toIndex = position >= getCount() - 1 ? mTopicCircleList.size()
				: (position + 1) * 8;
		List<Circle> subList = mTopicCircleList.subList(fromIndex,
				toIndex);
		// The slice is copied, so the page's adapter and click listener hold their own list and
		// not a view over mTopicCircleList.
		final ArrayList<Circle> list = new ArrayList<Circle>();
		list.addAll(subList);
		FullyGridView gridView = new FullyGridView(context);
		gridView.setNumColumns(4);
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.MATCH_PARENT);
		gridView.setLayoutParams(lp);
		gridView.setAdapter(new TopicCircleAdapter(context, list));
		gridView.setTag(position);
		gridView.setOnItemClickListener(new CircleItemClickListener(this, list));
		gridView.setTag(position);
		container.addView(gridView);
		return gridView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	public void setOnCircleCheckListener(OnCircleCheckListener l) {
		onCircleCheckListener = l;
	}

	/**
	 * Needs addIndivator to have been called first and an index below getCount. Every dot is
	 * cleared before the chosen one is selected.
	 */
	public void updateIndicator(int index) {
		if (mTopicCircleIndicator == null) {
			throw new NullPointerException("topicCircleIndicator is null");
		}
		for (int i = 0; i < getCount(); i++) {
			mTopicCircleIndicator.getChildAt(i).setSelected(false);
		}
		mTopicCircleIndicator.getChildAt(index).setSelected(true);
	}

}
