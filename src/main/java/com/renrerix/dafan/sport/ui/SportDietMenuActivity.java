/*
 * Diet menu screen with five fixed food categories and a detail list that starts with two rows.
 * Tapping any category appends a row to the detail data and refreshes the list, and tapping any
 * detail row opens SportDietMenuDetailActivity. The default title bar is removed in favour of the
 * layout's own back control, which finishes the screen, and a search field that opens
 * SportDietMenuSearchActivity.
 */
package com.renrerix.dafan.sport.ui;

import android.os.Bundle;
import android.widget.ListView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;

import java.util.ArrayList;

public class SportDietMenuActivity extends BaseActivity {

	private String strs[] = { "主食", "肉类", "素菜", "早点", "水果" };
	private ListView mDietMenuCategoryListview;
	private ListView mDietMenuCategoryDetailListView;

	@Override
	protected void initView() {
		removeTitleBar();
		mDietMenuCategoryListview = (ListView) findViewById(R.id.sport_diet_menu_category_listview);
		mDietMenuCategoryDetailListView = (ListView) findViewById(R.id.sport_diet_menu_category_detail_listview);

		findViewById(R.id.title_bar_back).setOnClickListener(new CloseClickListener(this));

		findViewById(R.id.title_bar_search_edittext).setOnClickListener(new OpenDietMenuSearchListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sport_diet_menu);
		DietMenuCategoryAdapter adapter = new DietMenuCategoryAdapter(this, this, android.R.layout.simple_list_item_1,
				strs);

		mDietMenuCategoryListview.setAdapter(adapter);
		// The same list object goes to both the detail adapter and the category listener, which
		// appends to it on each category tap.
		ArrayList list = new ArrayList();
		for (int i = 0; i < 2; i++) {
			list.add("" + i);
		}
		DietMenuDetailAdapter detailAdapter = new DietMenuDetailAdapter(this, this, list);
		mDietMenuCategoryListview.setOnItemClickListener(new DietMenuCategoryClickListener(this, list, detailAdapter));
		mDietMenuCategoryDetailListView.setAdapter(detailAdapter);
		mDietMenuCategoryDetailListView.setOnItemClickListener(new DietMenuDetailClickListener(this));
	}
}
