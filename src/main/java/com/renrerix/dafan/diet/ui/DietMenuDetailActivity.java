/*
 * Shows a grid of dishes; its adapter gets six entries, the indexes 0 to 5.
 */
package com.renrerix.dafan.diet.ui;

import android.os.Bundle;
import android.widget.GridView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.diet.adapter.DietMenuAdapter;

import java.util.ArrayList;

/**
 * A selected diet menu: the grid of its dishes.
 */
public class DietMenuDetailActivity extends BaseActivity {

	private GridView mDishGridView;

	@Override
	protected void initView() {
		setTitleBarHeading(R.string.diet_menu_detail);
		mDishGridView = (GridView) findViewById(R.id.diet_menu_dish_grid);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The grid is looked up in initView, so mDishGridView must be set by the time setAdapter
		// runs below.
		setContentView(R.layout.activity_diet_menu_detail);
		ArrayList<Integer> dishes = new ArrayList<Integer>();
		for (int i = 0; i < 6; i++) {
			dishes.add(i);
		}
		mDishGridView.setAdapter(new DietMenuAdapter(this, dishes));
	}
}
