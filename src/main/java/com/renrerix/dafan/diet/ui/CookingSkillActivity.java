/*
 * Shows two DietListFragment pages in a ViewPager under a two-tab title bar, with a thin indicator
 * bar that follows the swipe. onCreate builds the pages and the adapter. A page-change listener
 * then moves the indicator through one shared LayoutParams and recolors the tab titles, and the
 * back view finishes the screen. The views bound in initView must already be set when onCreate
 * uses them after setContentView.
 */
package com.renrerix.dafan.diet.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.adapter.MainPagerAdapter;
import com.renrerix.dafan.util.DensityUtil;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.ScreenUtil;

import java.util.ArrayList;

public class CookingSkillActivity extends BaseActivity implements
		OnFragmentInteractionListener {

	private ViewPager mViewPager;
	ArrayList<Fragment> list = new ArrayList<Fragment>();
	View mNavigationBar;
	
	/**
	 * Page index the indicator was last snapped to. It starts at 0 and is compared in
	 * onPageScrolled to notice a page change.
	 */
	int mNavigationPotion;
	LinearLayout mNavigationTitleBar ;
	int mScreenWidth;
	
	@Override
	protected void initView() {
		setTitleBarHeading(R.string.match_cooking_skill);
		setTitleBarRightButtonText(R.string.i_match);
		mNavigationBar = findViewById(R.id.navigation_bar);
		mViewPager = (ViewPager) findViewById(R.id.viewpager);
		mNavigationTitleBar = (LinearLayout)findViewById(R.id.navigation_title_bar);
		
	}
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cooking_skill);
		
		// Two pages, matching the half-screen indicator width below.
		for (int i = 0; i < 2; i++) {
			list.add(DietListFragment.newInstance());
		}
		
		mScreenWidth = ScreenUtil.getScreenWidth(this);
		
		// One params object, half the screen wide and 3 dp high, is changed and reapplied on each
		// scroll event. On a 1080 px screen the bar is 540 px wide.
		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mScreenWidth / 2,
				DensityUtil.dip2px(this, 3.0F));
		MainPagerAdapter mAdapter = new MainPagerAdapter(getSupportFragmentManager(), list);

		mViewPager.setAdapter(mAdapter);

		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
				if(0.0f != positionOffset ||positionOffsetPixels != 0){
					// During a drag the margin follows the offset. An offset of 0.5 on a 1080 px
					// screen gives 1080 * 0.5 / 2 = 270 px.
					params.leftMargin = (int) (mScreenWidth * positionOffset / 2.0F);
					
					mNavigationBar.setLayoutParams(params);
					
					Logger.debug(TAG, "position---->"+ position);
					Logger.debug(TAG, "positionOffset---->"+ positionOffset);
					Logger.debug(TAG, "positionOffsetPixels---->"+ positionOffsetPixels);
					
				}
				
				// When the reported page differs from the stored one, the bar snaps to that page's
				// half and the index is stored. Position 1 on a 1080 px screen gives 540 px.
				if(mNavigationPotion != position ){
					params.leftMargin = (position * ScreenUtil.getScreenWidth(CookingSkillActivity.this)) / 2;
					mNavigationBar.setLayoutParams(params);
					mNavigationPotion = position;
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				Logger.debug(TAG, "state---->"+ state);
				
			}

			@Override
			public void onPageSelected(int position) {
				// Resets every tab title to the default color, then highlights the selected one.
				// Every title bar child must be a TextView, and position must be below the child
				// count.
				for (int i = 0; i < mNavigationTitleBar.getChildCount(); i++) {
					((TextView)mNavigationTitleBar.getChildAt(i)).setTextColor(getResources().getColor(
							R.color.default_main_text));
				}
				((TextView)mNavigationTitleBar.getChildAt(position)).setTextColor(getResources().getColor(
						R.color.color_green));
			}
		});
		View backTitleView = findViewById(R.id.title_bar_back);
		backTitleView.setOnClickListener(new CookingSkillBackListener(this));
	}

	public void onFragmentInteraction(String id) {
		
	}
}
