/*
 * Lists history plans: three "xx" entries are shown through HistoryPlanAdapter.
 * HistoryPlanItemClickListener receives the same list, so a clicked position indexes the entry
 * that was shown.
 */
package com.renrerix.dafan.sport.ui;

import android.os.Bundle;
import android.widget.ListView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.sport.adapter.HistoryPlanAdapter;

import java.util.ArrayList;

public class HistoryPlanActivity extends BaseActivity {
	private ListView mHistoryPlanListView;
	@Override
	protected void initView() {
		setTitleBarHeading(R.string.history_plan);
		mHistoryPlanListView=(ListView)findViewById(R.id.history_plan_list);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history_plan);
		ArrayList<String> plans = new ArrayList<String>();
		for (int i = 0; i < 3; i++) {
			plans.add("xx");
		}
		// mHistoryPlanListView is set only in initView, so this depends on initView having run
		// after setContentView.
		mHistoryPlanListView.setAdapter(new HistoryPlanAdapter(this, plans));
		mHistoryPlanListView.setOnItemClickListener(new HistoryPlanItemClickListener(this,plans));
	}

}
