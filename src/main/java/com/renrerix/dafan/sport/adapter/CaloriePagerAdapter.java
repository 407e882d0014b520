/*
 * Pages calorie records in a ViewPager, one page per element of the list passed in. Each page
 * inflates the calorie item layout, sets its circle bar from the page position and wires its four
 * sport text views to a listener that launches the matching activity through this adapter's
 * context. The view field and the four text view fields are shared working state, and initView
 * rereads them from whatever view currently holds. Because of that, initView must run after view
 * is assigned.
 */
package com.renrerix.dafan.sport.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.bean.CalorieRecord;
import com.renrerix.dafan.view.CircleBar;

import java.util.ArrayList;

/**
 * 热量消耗
 */
public class CaloriePagerAdapter extends PagerAdapter {
	
	Context context;
	private ArrayList<CalorieRecord> mCalorieList;
	
	private TextView mPedometerView;
	private TextView mRunView;
	private TextView mRiddingView;
	private TextView mLocalMotionView;
	private View view;
	
	private CalorieClickListener sportModuleListener = new CalorieClickListener(this);
	
	public CaloriePagerAdapter(Context context,ArrayList<CalorieRecord> mCalorieList) {
		super();
		this.context = context;
		this.mCalorieList = mCalorieList;
		// The constructor's layout is never added to the container, because instantiateItem
		// assigns a new view before adding a page.
		view = LayoutInflater.from(context).inflate(R.layout.item_calorie, null);
		initView();
		CalorieClickListener cal = new CalorieClickListener(this);
		mPedometerView.setOnClickListener(cal);
		mRunView.setOnClickListener(cal);
		mRiddingView.setOnClickListener(cal);
		mLocalMotionView.setOnClickListener(cal);
	}
	
	private void initView() {
		mPedometerView = (TextView)view.findViewById(R.id.pedometer_textview);
		mRunView = (TextView)view.findViewById(R.id.run_textview);
		mRiddingView = (TextView)view.findViewById(R.id.ridding_textview);
		mLocalMotionView = (TextView)view.findViewById(R.id.local_motion_textview);
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager)container).removeView((View)object);
	}

	@Override
	public int getCount() {
		// The page count follows the list size, so an empty list gives no pages.
		return mCalorieList.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		view = LayoutInflater.from(context).inflate(R.layout.item_calorie, null);
		CircleBar circleBar = (CircleBar)view.findViewById(R.id.circleBar);
		// Progress grows with position against a maximum of 500; for example, page 2 shows 200 of
		// 500.
		circleBar.update(position*100, 500);
		((ViewPager)container).addView(view,0);
		// This must follow the inflate above so the text view fields point at this page's views
		// and not at a previous page's views.
		initView();
		mPedometerView.setOnClickListener(sportModuleListener);
		mRunView.setOnClickListener(sportModuleListener);
		mRiddingView.setOnClickListener(sportModuleListener);
		mLocalMotionView.setOnClickListener(sportModuleListener);
 		return view;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the page view itself as its key, so a plain identity comparison
		// matches a page to its view.
		return arg0 == arg1;
	}

}
