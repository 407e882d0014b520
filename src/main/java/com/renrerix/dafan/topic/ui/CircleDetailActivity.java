/*
 * Shows the posts of one circle in a pull-to-refresh list and pages through them by pageNum. The
 * Circle comes from the launching Intent under CIRCLE_DETAIL_ACTIVITY, and its id together with
 * pageNum builds the URL for each GET. Pulling down goes back to page 1. Pulling up asks for the
 * next page unless isLastPage is set, and in that case NoMoreDataHandler gets message 1 instead.
 * Requests are tagged with TAG and cancelled in onDestroy.
 */
package com.renrerix.dafan.topic.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.circle.Circle;
import com.renrerix.dafan.bean.circle.CircleTopic;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.topic.adapter.TopicMainAdapter;
import com.renrerix.dafan.util.UrlConfig;

import java.util.ArrayList;

/**
 * 
 * @Description: 圈子详情页面,展示圈子内的帖子
 */
public class CircleDetailActivity extends BaseActivity implements
		PullToRefreshBase.OnRefreshListener2<ListView> {
	
	/**
	 * Extra key under which callers must put the Circle parcelable; without it onCreate stops
	 * before showing anything.
	 */
	public static final String CIRCLE_DETAIL_ACTIVITY="CircleDetailActivity";	

	ArrayList<CircleTopic> mCircleTopicList = new ArrayList<CircleTopic>();
	PullToRefreshListView mPullToRefreshListView;// 刷新控件
	TopicMainAdapter mTopicAdapter;//帖子适配器
	boolean isLastPage;// 是否加载到最后
	private String circleId;// 圈子ID
	int pageNum = 1;
	private Handler handler = new NoMoreDataHandler(this);

	/**
	 * 获取该圈子帖子
	 */
	private void loadCircleTopic() {
		CookieJsonRequest request = new CookieJsonRequest(Request.Method.GET,
				UrlConfig.getCircleTopicByCircleIdUrl(circleId, pageNum),
				new CircleTopicListListener(this),
				new CircleDetailErrorListener(this));
		request.setTag(TAG);
		RequestManager2.getInstance(this).addRequest(request);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPullToRefreshListView = (PullToRefreshListView) getLayoutInflater()
				.inflate(R.layout.activity_circle_detail,null);
		// 获取上页面数据
		Intent intent = getIntent();
		// Without an Intent or a Circle the method returns before setContentView, so no content,
		// adapter or request is set up.
		if (intent == null) {
			return;
		}
		Circle circle = intent.getParcelableExtra(CIRCLE_DETAIL_ACTIVITY);
		if (circle == null) {
			return;
		}
		// 获得圈子ID,区分show哪个圈子的帖子
		circleId = circle.getId();
		// 添加布局
		setContentView(mPullToRefreshListView);
		// 头部栏
		setTitleBarHeading(circle.getCircleName());
		// 加载各个圈子帖子,适配数据
		mTopicAdapter = new TopicMainAdapter(this,mCircleTopicList);
		mPullToRefreshListView.setAdapter(mTopicAdapter);
		mPullToRefreshListView.setOnRefreshListener(this);
		// 获取帖子
		loadCircleTopic();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		RequestManager2.getInstance(this).cancelRequests(TAG);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Resets to the first page before reloading; for example, after pull-ups have reached page
		// 3, a pull down requests page 1 again.
		pageNum = 1;
		loadCircleTopic();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// While isLastPage is false, each pull up advances pageNum by one, for example from 2 to
		// 3, and fetches that page. Once it is true, no request is made.
		if (!isLastPage) {
			pageNum++;
			loadCircleTopic();
		} else {
			handler.sendEmptyMessage(1);
		}
	}
}
