/*
 * Shows one pushed matching demand taken from the launch intent: its description indented by two
 * full-width spaces, its creation date as yyyy-MM-dd, and its tag names separated by tabs.
 */
package com.renrerix.dafan.collocation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.collocation.CollocationDemand;
import com.renrerix.dafan.bean.collocation.TagsEntity;
import com.renrerix.dafan.util.DateUtil;

import java.util.ArrayList;

/**
 * 搭配需求推送页面
 */
public class CollocationDemandPushActivity extends BaseActivity {
	public static final String COLLOCATION_DEMAND_PUSH_ACTIVITY = "CollocationDemandPushActivity";
	private TextView mCollocationDemandContent;
	private TextView mCollocationDemandPublishTime;
	private TextView mCollocationDemandTag;

	/**
	 * createDate must be millisecond text, and description and tags must be non-null, or this
	 * throws. Every tag name gets a trailing tab, including the last.
	 */
	private void adapteDataToView(CollocationDemand mCollocationDemand) {
		mCollocationDemandContent.setText("　　"
				+ mCollocationDemand.getDescription().trim());
		long curTime = Long.valueOf(mCollocationDemand.getCreateDate());
		mCollocationDemandPublishTime.setText(DateUtil.formatTime(curTime,
				"yyyy-MM-dd"));
		ArrayList<TagsEntity> tagsArray = mCollocationDemand.getTags();
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < tagsArray.size(); i++) {
			builder.append(tagsArray.get(i).getTagName() + "\t");
		}
		mCollocationDemandTag.setText(builder);
	}

	@Override
	protected void initView() {
		// 标题初始化
		setTitleBarHeading(R.string.match_main);
		mCollocationDemandContent = (TextView) findViewById(R.id.collocation_demand_content);
		mCollocationDemandPublishTime = (TextView) findViewById(R.id.collocation_demand_publish_time);
		mCollocationDemandTag = (TextView) findViewById(R.id.collocation_demand_tag);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null) {
			CollocationDemand mCollocationDemand = intent
					.getParcelableExtra(COLLOCATION_DEMAND_PUSH_ACTIVITY);
			// The layout is set before filling the views, and the demand must be present under
			// COLLOCATION_DEMAND_PUSH_ACTIVITY for adapteDataToView to work.
			setContentView(R.layout.activity_collocation_demand_push);
			adapteDataToView(mCollocationDemand);
		}

	}
}
