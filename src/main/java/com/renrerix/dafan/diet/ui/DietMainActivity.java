/*
 * Main diet screen with two grids, selection menus and cooking skills, each filled with six
 * placeholder Integers. Item taps go to separate listener classes that open the matching detail
 * screens. The two "more" layouts route through onClick to the full list screens, and the title
 * bar's back and search views get their own listeners. Views bound in initView must be set before
 * onCreate uses them.
 */
package com.renrerix.dafan.diet.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.diet.adapter.DietCookingSkillAdapter;
import com.renrerix.dafan.diet.adapter.DietMenuAdapter;
import com.renrerix.dafan.view.FullyGridView;

import java.util.ArrayList;

public class DietMainActivity extends BaseActivity implements View.OnClickListener{

	private FullyGridView mSelectionMenuGridView;
	private FullyGridView mCookingSkillGridView;
	private LinearLayout mSelectionDietMenuMoreLayout;
	private LinearLayout mCookingSkillMoreLayout;
	
	private ArrayList<Integer> mSelectionMenuLists;
	private ArrayList<Integer> mCookingSkillLits;
	
	@Override
	protected void initView() {
		
		removeTitleBar();
		
		mSelectionMenuGridView = (FullyGridView) findViewById(R.id.selection_menu_gridView);
		mCookingSkillGridView = (FullyGridView) findViewById(R.id.cooking_skill_gridView);
		mSelectionDietMenuMoreLayout = (LinearLayout)findViewById(R.id.selection_menu_more_layout);
		mCookingSkillMoreLayout = (LinearLayout) findViewById(R.id.cooking_skill_more_layout);
		
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// Only the two "more" layouts register this activity as their listener, so the switch
		// handles just their ids. The menu layout opens DietMenuActivity and the cooking-skill
		// layout opens CookingSkillActivity.
		switch (v.getId()) {
		case R.id.selection_menu_more_layout:
			intent.setClass(this, DietMenuActivity.class);
			break;
		
		case R.id.cooking_skill_more_layout:
			intent.setClass(this, CookingSkillActivity.class);
			break;
		}
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_diet_main);
		
		mSelectionMenuLists = new ArrayList<Integer>();
		mCookingSkillLits = new ArrayList<Integer>();
		// Six entries in each list give six cells per grid; the values themselves are not shown.
		for (int i = 0; i < 6; i++) {
			mSelectionMenuLists.add(i);
			mCookingSkillLits.add(i);
		}
		// The menu grid shows diet-menu cells, the cooking-skill grid cooking-skill cells.
		DietMenuAdapter dietMenuAdapter = new DietMenuAdapter(this, mSelectionMenuLists);
		mSelectionMenuGridView.setAdapter(dietMenuAdapter);
		mCookingSkillGridView.setAdapter(new DietCookingSkillAdapter(this, mCookingSkillLits));
		
		// Both layouts share this activity's onClick, which tells them apart by view id.
		mCookingSkillMoreLayout.setOnClickListener(this);
		mSelectionDietMenuMoreLayout.setOnClickListener(this);
		
		mSelectionMenuGridView.setOnItemClickListener(new DietMenuItemClickListener(this));
		
		mCookingSkillGridView.setOnItemClickListener(new CookingSkillItemClickListener(this));
		
		View backTitleView = findViewById(R.id.title_bar_back);
		backTitleView.setOnClickListener(new DietMainBackListener(this));
		
		View searchTitleView = findViewById(R.id.title_bar_search);
		searchTitleView.setOnClickListener(new DietMainSearchListener(this));
				
	}

	
}
