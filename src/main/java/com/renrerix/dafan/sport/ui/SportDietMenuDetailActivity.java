/*
 * Dish detail screen with a fixed heading; tapping its confirm text opens SportHeatRecordActivity.
 */
package com.renrerix.dafan.sport.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;

public class SportDietMenuDetailActivity extends BaseActivity {

	private TextView mDietRecordTextView;

	@Override
	protected void initView() {
		setTitleBarHeading("冰糖银耳羹");

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sport_diet_menu_detail);

		// Looked up after setContentView, because the view comes from
		// activity_sport_diet_menu_detail.
		mDietRecordTextView = (TextView) findViewById(R.id.sport_diet_record_ensure_textview);
		mDietRecordTextView.setOnClickListener(new OpenHeatRecordListener(this));

	}
}
