/*
 * Search screen for the diet menu: it drops the default title bar, colours the status bar and
 * lists three fixed search history terms through SearchHistoryAdapter.
 */
package com.renrerix.dafan.sport.ui;

import android.os.Bundle;
import android.widget.ListView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;

public class SportDietMenuSearchActivity extends BaseActivity {

	private ListView mSearchHistoryListView;

	@Override
	protected void initView() {
		removeTitleBar();
		setStatusBarResource(R.color.color_background);
		mSearchHistoryListView = (ListView) findViewById(R.id.sport_diet_search_history_listview);

		String[] strings = { "苹果", "糖醋里脊", "黄豆焖猪蹄" };
		// The layout id reaches ArrayAdapter, but SearchHistoryAdapter builds its own grey
		// TextView rows.
		SearchHistoryAdapter<String> mAdapter = new SearchHistoryAdapter<String>(this, this,
				android.R.layout.simple_list_item_1, strings);
		mSearchHistoryListView.setAdapter(mAdapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sport_diet_menu_search);

	}
}
