/*
 * Shows a calorie record screen: an expandable list with a green summary header and rows from
 * CalorieRecordAdapter. The title bar's right button opens a diet menu through
 * OpenDietMenuListener.
 */
package com.renrerix.dafan.sport.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;

/**
 * 热量记录
 *
 */
public class CalorieRecordActivity extends BaseActivity {
	/**
	 * Looked up in onCreate after setContentView, since the view only exists once the layout is
	 * inflated.
	 */
	private ExpandableListView mCalorieRecordExpandableListView;
	@Override
	protected void initView() {
		setTitleBarHeading("热量记录");
		setTitleBarRightButtonDrawable(R.drawable.more);
		setTitleBarRightButtonClick(new OpenDietMenuListener(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calorie_record);
		mCalorieRecordExpandableListView=(ExpandableListView)findViewById(R.id.calorie_record_expandable_listview);
		TextView tv=new TextView(this);
		tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		tv.setText("累计摄入热量 7655千卡\n=吃2个猪腿");
		tv.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
		// These paddings are raw pixels, not dp, so the header's height varies with screen
		// density.
		tv.setPadding(0, 32, 0, 32);
		tv.setBackgroundResource(R.color.color_green);
		// The header is added before setAdapter because older ListView versions throw when a
		// header is added after an adapter is set.
		mCalorieRecordExpandableListView.addHeaderView(tv);
		mCalorieRecordExpandableListView.setAdapter(new CalorieRecordAdapter(this));
	}
}
