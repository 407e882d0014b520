/*
 * Two lists share the screen: categories fed by mExpertCategoryList and experts fed by
 * mExpertItemList. Each list is bound once to an adapter that holds that same list. onCreate
 * requests the categories, and loadCircleTalent requests one category's experts by its value. Both
 * requests carry TAG, so onDestroy cancels any still running. The response listeners are given
 * this activity, and the lists and adapters are package-visible fields.
 */
package com.renrerix.dafan.topic.ui;

import android.os.Bundle;
import android.widget.ListView;

import com.android.volley.Request;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.circle.CircleMemberAttention;
import com.renrerix.dafan.bean.circle.DictDataSelection;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.topic.adapter.ExpertItemAdapter;

import java.util.ArrayList;

/**
 * 达人: the expert categories on the left, the experts of the selected category on the right.
 */
public class TopicExpertActivity extends BaseActivity {

	/**
	 * The adapters hold these same list objects, so the lists must be changed in place rather than
	 * replaced for the views to see new data.
	 */
	ArrayList<DictDataSelection> mExpertCategoryList = new ArrayList<DictDataSelection>();
	ArrayList<CircleMemberAttention> mExpertItemList = new ArrayList<CircleMemberAttention>();
	TopicExpertCategoryAdapter mExpertCategoryAdapter;
	ExpertItemAdapter mExpertItemAdapter;
	private ListView mExpertCategoryListView;
	private ListView mExpertItemListView;

	@Override
	protected void initView() {
		setTitleBarHeading("达人");
		mExpertCategoryListView = (ListView) findViewById(R.id.topic_expert_category_list);
		mExpertItemListView = (ListView) findViewById(R.id.topic_expert_item_list);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topic_expert);
		mExpertCategoryAdapter = new TopicExpertCategoryAdapter(this, this, mExpertCategoryList);
		mExpertCategoryListView.setAdapter(mExpertCategoryAdapter);
		mExpertCategoryListView.setOnItemClickListener(new ExpertCategoryItemClickListener(this));
		mExpertItemAdapter = new ExpertItemAdapter(this, mExpertItemList);
		mExpertItemListView.setAdapter(mExpertItemAdapter);

		// 达人分类，加载完成后自动加载第一个分类的达人
		CookieJsonRequest request = new CookieJsonRequest(Request.Method.GET, globalProp.getCircleTalentUrl() + "/category",
				new ExpertCategoryResponseListener(this), new ExpertFallbackErrorListener(this));
		request.setTag(TAG);
		RequestManager2.getInstance(this).addRequest(request);
	}

	/**
	 * 加载某一分类的达人
	 */
	final void loadCircleTalent(String dictdataValue) {
		// dictdataValue goes straight into the path after the talent URL.
		CookieJsonRequest request = new CookieJsonRequest(Request.Method.GET, globalProp.getCircleTalentUrl() + "/" + dictdataValue,
				new ExpertListResponseListener(this), new ExpertErrorListener(this));
		request.setTag(TAG);
		RequestManager2.getInstance(this).addRequest(request);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		RequestManager2.getInstance(this).cancelRequests(TAG);
	}
}
