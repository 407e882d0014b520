/*
 * Shows a three-page guide in a ViewPager, with a row of indicator views that marks the current
 * page. onCreate inflates the pages, wires the button on the last page to GuidanceClickListener,
 * and gives the list to an inner adapter that adds and removes those same views. Each page change
 * clears every indicator and selects the one at the new index, so the indicator layout needs at
 * least one child per page.
 */
package com.renrerix.dafan.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renrerix.dafan.R;

import java.util.ArrayList;

public class GuidanceActivity extends Activity {
	
	private ViewPager viewPager;
	LinearLayout mIndicatorLayout;
	/**
	 * Pages in display order; the adapter reads this list, so it is filled before the adapter is
	 * set.
	 */
	ArrayList<View> mGuideViewList = new ArrayList<View>();

	protected void initView() {
		viewPager = (ViewPager) findViewById(R.id.guide_viewpager);
		mIndicatorLayout = (LinearLayout)findViewById(R.id.indicator);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guidance);
		initView();
		
		View view1 = getLayoutInflater().inflate(R.layout.view_guide_one, null);
		View view2 = getLayoutInflater().inflate(R.layout.view_guide_two, null);
		View view3 = getLayoutInflater().inflate(R.layout.view_guide_three, null);
		View goHomeNowBtn = view3.findViewById(R.id.go_home_now);
		goHomeNowBtn.setOnClickListener(new GuidanceClickListener(this));

		mGuideViewList.add(view1);
		mGuideViewList.add(view2);
		mGuideViewList.add(view3);
		
		// The first indicator is selected directly, since the starting page 0 does not arrive
		// through onPageSelected.
		mIndicatorLayout.getChildAt(0).setSelected(true);
		viewPager.setAdapter(new GuidePagerAdapter());
		
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){

			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int pos) {
				// only the indicator of the current page is selected
				for (int i=0;i<mIndicatorLayout.getChildCount();i++){
					mIndicatorLayout.getChildAt(i).setSelected(false);
				}
				mIndicatorLayout.getChildAt(pos).setSelected(true);
			}});
	}
	
	private class GuidePagerAdapter extends PagerAdapter{
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The view is only detached: it stays in the list, and instantiateItem adds it back
			// when the page returns.
			container.removeView(mGuideViewList.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(mGuideViewList.get(position));
			// The page view itself is the key object, which isViewFromObject matches by identity.
			return mGuideViewList.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
		
		@Override
		public int getCount() {
			return mGuideViewList.size();
		}

	}
}
