/*
 * Builds the diet record screen as a swipeable list filled by DietRecordAdapter. The list has an
 * inflated header holding an animated ScaleBar and a clickable footer handled by
 * DietRecordFooterClickListener. The title bar's right button goes to DietRecordClickListener.
 */
package com.renrerix.dafan.sport.ui;

import android.os.Bundle;
import android.view.View;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.sport.view.ScaleBar;
import com.renrerix.dafan.sport.view.swip.SwipeListView;

import java.util.ArrayList;

public class DietRecordActivity extends BaseActivity {
	SwipeListView mSwipeListView;

	@Override
	protected void initView() {
		// This is the only place mSwipeListView is set, so onCreate depends on initView having run
		// before it uses the list.
		mSwipeListView=(SwipeListView)findViewById(R.id.swipListView);
		setTitleBarHeading(R.string.diet_record);
		setTitleBarRightButtonText(R.string.history_plan);
		setTitleBarRightButtonClick(new DietRecordClickListener(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_diet_record);
		ArrayList<String> nameList = new ArrayList<String>();
		// This yields the two row names "0" and "1".
		for (int i = 0; i < 2; i++) {
			nameList.add(""+i);
		}
		View headerView=getLayoutInflater().inflate(R.layout.view_diet_record_header, null);
		ScaleBar mScaleBar=(ScaleBar) headerView.findViewById(R.id.scaleBar);
		mScaleBar.animateTo(269, 1348);
		View footerView=getLayoutInflater().inflate(R.layout.view_diet_record_footer, null);
		footerView.setOnClickListener(new DietRecordFooterClickListener(this));
		// The footer and header are attached before setAdapter, the order older ListView versions
		// require.
		mSwipeListView.addFooterView(footerView);
		mSwipeListView.addHeaderView(headerView);
		mSwipeListView.setAdapter(new DietRecordAdapter(this,this, nameList));
	}
}
