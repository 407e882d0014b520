/*
 * Shows a horizontal histogram of 100 placeholder CalorieRecord entries in a Gallery under a fixed
 * title, opening with item 10 selected.
 */
package com.renrerix.dafan.sport.ui;

import android.os.Bundle;
import android.widget.Gallery;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.CalorieRecord;
import com.renrerix.dafan.sport.adapter.HistogramListAdapter;

import java.util.ArrayList;

public class SlimStateActivity extends BaseActivity {

	private ArrayList<CalorieRecord> list = new ArrayList<CalorieRecord>();
	private Gallery mHistogramList;

	@Override
	protected void initView() {
		setTitleBarHeading("瘦身计划完成情况");
		mHistogramList = (Gallery) findViewById(R.id.histogramList);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_slim_state);
		
		for (int i = 0; i < 100; i++) {
			list.add(new CalorieRecord());
		}
		
		// mHistogramList is read right after setContentView, so initView must already have
		// assigned it by this point.
		mHistogramList.setAdapter(new HistogramListAdapter(this, list));
		mHistogramList.setSelection(10);
	}

}
