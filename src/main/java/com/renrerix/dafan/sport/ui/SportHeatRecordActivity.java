/*
 * Heat record screen with a fixed heading; its confirm text opens CalorieRecordActivity through
 * OpenCalorieRecordListener.
 */
package com.renrerix.dafan.sport.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;

public class SportHeatRecordActivity extends BaseActivity {

	private TextView mSportHeatRecord;

	@Override
	protected void initView() {
		setTitleBarHeading("热量记录");

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sport_heat_record);

		// Found after setContentView, because the confirm text lives in
		// activity_sport_heat_record.
		mSportHeatRecord = (TextView) findViewById(R.id.sport_diet_heat_record_ensure_textview);
		mSportHeatRecord.setOnClickListener(new OpenCalorieRecordListener(this));

	}
}
