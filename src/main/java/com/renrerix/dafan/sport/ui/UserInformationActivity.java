/*
 * Collects the user's height, weight and birth date. The three row layouts share one
 * UserInformationClickListener. Each picker builder fills a list of integers, wraps it in
 * UserInforAdapter and appends either a ListView or an inflated three-column birthday view to
 * mSettingAreaLayout. Views are found in initView, which must have run before onCreate attaches
 * the listeners.
 */
package com.renrerix.dafan.sport.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.sport.adapter.UserInforAdapter;

import java.util.ArrayList;

public class UserInformationActivity extends BaseActivity {

	private LinearLayout mHeightLayout;
	private LinearLayout mWeightLayout;
	private LinearLayout mBirthDayLayout;
	/**
	 * Package-visible container that every picker builder appends into; existing children are left
	 * in place.
	 */
	LinearLayout mSettingAreaLayout;
	private ListView mHeightListView;

	final void setUserBirthDay() {

		ArrayList yearList = new ArrayList();
		// The upper bound is exclusive, giving 115 year entries.
		for (int i = 1900; i < 2015; i++) {
			yearList.add(i);
		}
		ArrayList monthList = new ArrayList();
		for (int i = 1; i <= 12; i++) {
			monthList.add(i);
		}
		ArrayList dayList = new ArrayList();
		// Days 1 through 31.
		for (int i = 1; i <= 31; i++) {
			dayList.add(i);
		}

		UserInforAdapter adapter = new UserInforAdapter(this, yearList);
		UserInforAdapter monthAdapter = new UserInforAdapter(this, monthList);
		UserInforAdapter dayAdapter = new UserInforAdapter(this, dayList);

		// Inflated with no parent, then added to the settings area after any views already there.
		View view = LayoutInflater.from(this).inflate(R.layout.view_user_birthday_setting, null);
		mSettingAreaLayout.addView(view);
		ListView list = (ListView) view.findViewById(R.id.year_list);
		ListView monthListView = (ListView) view.findViewById(R.id.month_list);
		ListView dayListView = (ListView) view.findViewById(R.id.day_list);
		list.setAdapter(adapter);
		monthListView.setAdapter(monthAdapter);
		dayListView.setAdapter(dayAdapter);
		// Registered on each call with no removal here, so it fires on every later layout pass of
		// the day list.
		dayListView.getViewTreeObserver().addOnGlobalLayoutListener(new UserInfoLayoutListener(this, dayListView));
		dayListView.setOnScrollListener(new UserInformationScrollListener(this));
	}

	final void setUserHeight() {
		ArrayList height = new ArrayList();
		// 140 heights, from 100 to 239.
		for (int i = 100; i < 240; i++) {
			height.add(i);
		}
		UserInforAdapter adapter = new UserInforAdapter(this, height);

		ListView list = new ListView(this);
		// Divider height is in pixels.
		list.setDividerHeight(2);
		list.setAdapter(adapter);
		mSettingAreaLayout.addView(list);

	}

	final void setUserWeight() {
		ArrayList weight = new ArrayList();
		// 90 weights, from 10 to 99.
		for (int i = 10; i < 100; i++) {
			weight.add(i);
		}
		UserInforAdapter adapter = new UserInforAdapter(this, weight);

		ListView list = new ListView(this);
		list.setDividerHeight(2);
		list.setAdapter(adapter);
		mSettingAreaLayout.addView(list);
	}

	@Override
	protected void initView() {
		mSettingAreaLayout = (LinearLayout) findViewById(R.id.setting_area_layout);
		mHeightLayout = (LinearLayout) findViewById(R.id.height_layout);
		mWeightLayout = (LinearLayout) findViewById(R.id.weight_layout);
		mBirthDayLayout = (LinearLayout) findViewById(R.id.data_of_birth_layout);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_information);
		UserInformationClickListener listener = new UserInformationClickListener(this);
		mHeightLayout.setOnClickListener(listener);
		mWeightLayout.setOnClickListener(listener);
		mBirthDayLayout.setOnClickListener(listener);
	}
}
