/*
 * Shows indoor sports as ten pager pages, each a three-column grid of eight SportVideo items,
 * under a horizontally scrolling row of ten tabs. initNavigation builds the tabs and records in
 * length the pixel offset where each tab begins. LocalMotionPageChangeListener uses those offsets
 * to scroll the bar and recolor tabs when the page changes, and tab taps go to
 * LocalMotionTabClickListener. Both listeners read mNavigationBar and length from this activity.
 */
package com.renrerix.dafan.sport.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.adapter.AbstractPagerAdapter;
import com.renrerix.dafan.bean.SportVideo;
import com.renrerix.dafan.sport.adapter.SportVideoAdapter;
import com.renrerix.dafan.util.DensityUtil;
import com.renrerix.dafan.util.ScreenUtil;

import java.util.ArrayList;

/**
 * 本地运动
 *
 */
public class LocalMotionActivity extends BaseActivity {
	HorizontalScrollView mNavigationBar;
	ViewPager mIndoorSportPager;
	/**
	 * length[k] is the summed measured width of tabs 0 to k-1, so length[0] is 0 and scrolling to
	 * length[i] brings tab i to the left edge. With tab widths 100 and 120, it starts 0, 100, 220.
	 * It has 11 slots for 10 tabs.
	 */
	int[] length;
	// 用于记录每个页面GridView
	private ArrayList<GridView> mPagerList = new ArrayList<GridView>();


	/**
	 * The 72dp subtracted is the grid's 22dp padding on both sides plus two 14dp column gaps, the
	 * values set in onCreate. If 72dp is 216px on a 1080px-wide screen, each item is (1080 - 216)
	 * / 3 = 288px.
	 */
	final int getGridViewItemWidth() {
		return (ScreenUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 72)) / 3;
	}

	private void initNavigation() {
		LinearLayout rootLayoutNavigation = new LinearLayout(this);
		rootLayoutNavigation.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		rootLayoutNavigation.setOrientation(LinearLayout.HORIZONTAL);
		rootLayoutNavigation.setBackgroundColor(0xFF2ABB9C);
		int tabVerticalPadding = DensityUtil.dip2px(this, 14);
		int tabHorizontalPadding = DensityUtil.dip2px(this, 23);
		// Allocated here, so the page change listener can only run after initNavigation.
		length = new int[11];
		// 用于累加tv宽度+padding值
		int txtDimension = 0;
		for (int i = 0; i < 10; i++) {
			TextView tv = new TextView(LocalMotionActivity.this);

			tv.setText("胳膊" + i);
			// The tag holds the tab's index, which LocalMotionPageChangeListener uses to look up
			// its offset in length.
			tv.setTag(i);
			tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
			tv.setTextSize(15);
			tv.setPadding(tabHorizontalPadding, tabVerticalPadding, tabHorizontalPadding, tabVerticalPadding);

			// Each tab is counted as its measured width, which includes both horizontal paddings
			// and the text at its final size.
			tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			txtDimension += tv.getMeasuredWidth();
			length[i + 1] = txtDimension;

			// Tabs are added in index order, so child i, tag i and pager page i all refer to the
			// same tab.
			rootLayoutNavigation.addView(tv, i);
			tv.setOnClickListener(new LocalMotionTabClickListener(this,rootLayoutNavigation,tv));
			
		}
		((TextView) rootLayoutNavigation.getChildAt(0)).setTextColor(0xFFFD894A);
		// The bar's first child becomes rootLayoutNavigation, which the page change listener reads
		// back as getChildAt(0).
		mNavigationBar.addView(rootLayoutNavigation);
		// Registered after the tabs exist, because the listener indexes them by page number.
		mIndoorSportPager.setOnPageChangeListener(new LocalMotionPageChangeListener(this,rootLayoutNavigation));
	}

	@Override
	protected void initView() {
		setTitleBarHeading(R.string.indoor_sport);
		mNavigationBar = (HorizontalScrollView) findViewById(R.id.navigation_bar_indoor_sport);
		mIndoorSportPager = (ViewPager) findViewById(R.id.indoor_sport_content_viewpager);
	}
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_local_motion);
		initNavigation();
		// These four values must stay in step with the 72dp total in getGridViewItemWidth.
		int hor_padding=DensityUtil.dip2px(this, 22);
		int vertic_padding=DensityUtil.dip2px(this, 22);
		int vertic_spaceing=DensityUtil.dip2px(this, 27);
		int hor_spaceing=DensityUtil.dip2px(this, 14);
		// 初始化每一页内容
		for (int i = 0; i < 10; i++) {
			GridView mIndoorSportGridView = new GridView(this);
			// 设置grid背景
			mIndoorSportGridView.setBackgroundColor(0xFFEEEEEE);
			mIndoorSportGridView.setPadding(hor_padding, vertic_padding, hor_padding, vertic_padding);
			mIndoorSportGridView.setNumColumns(3);
			mIndoorSportGridView.setVerticalSpacing(vertic_spaceing);
			mIndoorSportGridView.setHorizontalSpacing(hor_spaceing);
			// Pages are added in tab order, so page i of the pager matches tab i.
			mPagerList.add(mIndoorSportGridView);
			ArrayList<SportVideo> tempGridVideoList = new ArrayList<SportVideo>();
			for (int j = 0; j < 8; j++) {
				tempGridVideoList.add(new SportVideo());
			}
			mIndoorSportGridView.setAdapter(new SportVideoAdapter(this, tempGridVideoList));
			// Each grid gets its own listener, which holds that grid.
			mIndoorSportGridView.setOnItemClickListener(new LocalMotionItemClickListener(this,mIndoorSportGridView));
		}
		// The adapter pages through the prebuilt grids, so all ten pages exist up front.
		AbstractPagerAdapter mPagerAdapter = new AbstractPagerAdapter(mPagerList);
		mIndoorSportPager.setAdapter(mPagerAdapter);
	}
}
