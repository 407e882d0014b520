/*
 * Hosts the four mall screens as pages of a NoScrollViewPager, fed by a MainPagerAdapter over
 * mFragments. A radio group listener and a home button listener get this activity. initData fills
 * the list in a fixed order, which sets each screen's page index.
 */
package com.renrerix.dafan.mall.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.adapter.MainPagerAdapter;
import com.renrerix.dafan.mall.fragment.MallCategoryFragment;
import com.renrerix.dafan.mall.fragment.MallClassifyFragment;
import com.renrerix.dafan.mall.fragment.MallMainFragment;
import com.renrerix.dafan.mall.fragment.UserCenterFragment;
import com.renrerix.dafan.topic.widget.NoScrollViewPager;

import java.util.ArrayList;

/**
 *主页面 
 *
 */
public class MallMainActivity extends BaseActivity {
	
	NoScrollViewPager mMallMainViewPager;
	private RadioGroup mRadioGroup;
	private ImageButton mHomeButton;
	private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();			//存储界面的集合
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mall_main);

		// mFragments must be filled here, before the pager adapter is built over it.
		initData();																	//数据
		mHomeButton.setOnClickListener(new MallMainBackClickListener(this));
		mMallMainViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), mFragments));
		// With four pages, a limit of 4 keeps every other page alive when switching.
		mMallMainViewPager.setOffscreenPageLimit(4);
		//radiogroup监听器
        mRadioGroup.setOnCheckedChangeListener(new MallMainCheckedListener(this));
	}
	
	@Override
	protected void initView() {
		removeTitleBar();
		mRadioGroup = (RadioGroup) findViewById(R.id.menu_bar_radiogroup);
		mHomeButton = (ImageButton) findViewById(R.id.home);
		mMallMainViewPager = (NoScrollViewPager) findViewById(R.id.mall_main_viewpager);
	}
	
	private void initData(){
		MallMainFragment mainFragment = MallMainFragment.newInstance();
		UserCenterFragment userCenterFragment = UserCenterFragment.newInstance();
		MallClassifyFragment classifyFragment = MallClassifyFragment.newInstance();
		MallCategoryFragment categoryFragment = MallCategoryFragment.newInstance();
		// The add order sets the page indexes: main is 0, category 1, classify 2 and user center
		// 3.
		mFragments.add(mainFragment);
        mFragments.add(categoryFragment);
        mFragments.add(classifyFragment);
        mFragments.add(userCenterFragment);
	}
}
