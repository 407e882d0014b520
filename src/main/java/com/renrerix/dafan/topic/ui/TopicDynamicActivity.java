/*
 * Fills the ranking list with ten placeholder strings, "0" to "9", and hands them to
 * TopicDynamicAdapter, with this activity passed as both of its first two arguments.
 */
package com.renrerix.dafan.topic.ui;

import android.os.Bundle;
import android.widget.ListView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;

import java.util.ArrayList;

/**
 * 动态: the activity ranking, whose rows bind only their rank.
 */
public class TopicDynamicActivity extends BaseActivity {

	private ListView mTopicDynamicListView;

	@Override
	protected void initView() {
		setTitleBarHeading("动态");
		mTopicDynamicListView = (ListView) findViewById(R.id.topic_dynamic_list);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topic_dynamic);
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; i < 10; i++) {
			list.add("" + i);
		}
		mTopicDynamicListView.setAdapter(new TopicDynamicAdapter(this, this, list));
	}
}
