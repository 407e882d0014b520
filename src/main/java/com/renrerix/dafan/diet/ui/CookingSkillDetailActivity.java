/*
 * Shows the cooking-skill detail screen: a comment list with a header view on top and three
 * placeholder rows from CommentCookingAdapter. onCreate adds the header, then adapterData builds
 * the list and sets the adapter, so the list view must be bound by initView first.
 */
package com.renrerix.dafan.diet.ui;

import android.os.Bundle;
import android.widget.ListView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.diet.adapter.CommentCookingAdapter;

import java.util.ArrayList;

public class CookingSkillDetailActivity extends BaseActivity {

	private ListView mCommentListView;
	private CommentCookingAdapter commentCookingAdapter;

	@Override
	protected void initView() {
		removeTitleBar();
		mCommentListView = (ListView) findViewById(R.id.comment_list);
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cooking_skill_detail);
		mCommentListView.addHeaderView(getLayoutInflater().inflate(R.layout.view_cooking_skill_detail_header, null));
		adapterData();
	}
	
	private void adapterData(){
		ArrayList<Integer> list = new ArrayList<Integer>();
		// Values 0 to 2 give three rows; the adapter does not read them.
		for (int i = 0; i < 3; i++) {
			list.add(i);
		}
		commentCookingAdapter = new CommentCookingAdapter(this,list);
		mCommentListView.setAdapter(commentCookingAdapter);
		
	}
}
