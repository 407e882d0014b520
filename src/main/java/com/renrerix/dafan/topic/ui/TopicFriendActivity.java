/*
 * Shows a list of hot friends. The list view found in initView gets an adapter over three
 * placeholder strings ("0", "1", "2") in onCreate, and item taps go to a click listener that
 * receives this activity.
 */
package com.renrerix.dafan.topic.ui;

import android.os.Bundle;
import android.widget.ListView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.topic.adapter.TopicHotFriendAdapter;

import java.util.ArrayList;

public class TopicFriendActivity extends BaseActivity{

	private ListView mHotFriendListView;
	private ArrayList<String> list = new ArrayList<String>();
	
	@Override
	protected void initView() {
		
		setTitleBarHeading(R.string.hot_friend);
		mHotFriendListView = (ListView) findViewById(R.id.topic_friend_list);
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topic_friend);	
		
		for(int i=0; i<3; i++)
			list.add("" + i);
		// The list view is used here, so initView must already have run and assigned it by this
		// point.
		mHotFriendListView.setAdapter(new TopicHotFriendAdapter(this, list));
		mHotFriendListView.setOnItemClickListener(new TopicFriendItemClickListener(this));
		
	}
	
}
