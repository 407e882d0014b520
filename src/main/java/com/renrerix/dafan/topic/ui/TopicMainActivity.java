/*
 * Drives the topic feed screen: a pull-to-refresh list of circle topics under a header that holds
 * three shortcut buttons and a paged strip of followed circles. onCreate wires up the views found
 * in initView, then fires two tagged requests whose responses go to handlerCircleTopic and
 * handleFocusCircle, which fill the shared lists and refresh the adapters. Pull-down reloads page
 * 1 and the circles, and pull-up asks for the next page until the server reports the last one. Two
 * local broadcast receivers patch topics in place after a comment or praise, or flag the circle
 * strip for reload on the next restart.
 */
package com.renrerix.dafan.topic.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.circle.Circle;
import com.renrerix.dafan.bean.circle.CircleTopic;
import com.renrerix.dafan.bean.circle.CircleTopicPraise;
import com.renrerix.dafan.bean.circle.CircleTopicReply;
import com.renrerix.dafan.dialog.LoadingDialog;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.topic.adapter.TopicCirclePagerAdapter;
import com.renrerix.dafan.topic.adapter.TopicMainAdapter;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.PreferenceUtil;
import com.renrerix.dafan.util.UrlConfig;
import com.renrerix.dafan.view.SelfAdaptHeightViewPager;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TopicMainActivity extends BaseActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener,
		PullToRefreshBase.OnRefreshListener2<ListView> {
	private static final String TAG = TopicMainActivity.class.getSimpleName();
	// 分页显示参数
	static final int MSG_LAST_PAGE = 0x03E9;
	/**
	 * Copied from the response's isLastPage flag; a missing flag reads as false, so paging
	 * continues.
	 */
	private boolean isLastPage = false;
	/**
	 * Shared page cursor: handlerCircleTopic reads this field, not the page that was requested, to
	 * decide whether to clear the list, so it must be set before each load.
	 */
	int pageNum = 1;

	PullToRefreshListView mTopicMainListView;
	private View mTopicHeaderView;
	private View mTopicEventView;
	private View mTopicDynamicView;
	private View mTopicExpertView;
	private SelfAdaptHeightViewPager mTopicCircleViewPager;
	private LinearLayout mTopicCircleIndicator;

	private TopicCirclePagerAdapter mTopicCirclePagerAdapter;
	TopicMainAdapter mTopicMainAdapter;

	// 圈子实体类集合
	private ArrayList<Circle> mCircleFocusList = new ArrayList<Circle>();

	// 圈子话题实体类集合
	ArrayList<CircleTopic> mCircleTopicList = new ArrayList<CircleTopic>();

	/**
	 * Set by CircleFocusReceiver and consumed once in onRestart to reload the followed circles.
	 */
	boolean isRefresh;

	/**
	 * Shown in onCreate; both successful responses dismiss it, so the first one to succeed closes
	 * it.
	 */
	LoadingDialog mLoadingDialog;

	private LocalBroadcastManager mLocalBroadcastManager;
	private CircleTopicReceiver mCircleTopicReceiver; // 圈子评论页面的广播
	private CircleFocusReceiver mCircleFocusReceiver; // 圈子的广播

	private Handler handler = new TopicMainHandler(this);

	@Override
	protected void initView() {

		setTitleBarHeading(R.string.find);
		setTitleBarRightButtonText(R.string.publish);
		setTitleBarRightButtonClick(new TopicMainPublishClickListener(this));

		// 圈子话题集合ListView
		mTopicMainListView = (PullToRefreshListView) findViewById(R.id.topic_main_listview);

		// 话题顶部view
		mTopicHeaderView = getLayoutInflater().inflate(
				R.layout.view_topic_main_header, null);
		// 话题顶部筛选按钮
		mTopicEventView = mTopicHeaderView.findViewById(R.id.topic_event_button);
		mTopicDynamicView = mTopicHeaderView
				.findViewById(R.id.topic_dynamic_button);
		mTopicExpertView = mTopicHeaderView
				.findViewById(R.id.topic_expert_button);

		// 话题顶部关注圈子
		mTopicCircleViewPager = (SelfAdaptHeightViewPager) mTopicHeaderView
				.findViewById(R.id.topic_circle_viewpager);
		// 话题小圆点集合
		mTopicCircleIndicator = (LinearLayout) mTopicHeaderView
				.findViewById(R.id.topic_circle_indicator);

		// Keeps up to three pages on each side of the current one alive, so swiping among followed
		// circles does not rebuild them.
		mTopicCircleViewPager.setOffscreenPageLimit(3);

		// Stays hidden until the first successful topic response makes it visible, so the buttons
		// and circle strip do not appear while loading.
		mTopicHeaderView.setVisibility(View.INVISIBLE);

	}

	@Override
	public void onClick(View v) {

		// In this code only the three header buttons register this listener, so one of the cases
		// sets the target activity.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.topic_event_button:// 活动按钮
			intent.setClass(this, TopicEventActivity.class);
			break;
		case R.id.topic_dynamic_button:// 动态按钮
			intent.setClass(this, TopicDynamicActivity.class);
			break;
		case R.id.topic_expert_button:// 专家按钮
			intent.setClass(this, TopicExpertActivity.class);
			break;
		}
		startActivity(intent);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topic_main);

		mLoadingDialog = new LoadingDialog(this);
		DialogUtil.showDialog(mLoadingDialog);

		// The header is added before setAdapter below, because older ListView versions reject
		// headers added after an adapter is set.
		mTopicMainListView.getRefreshableView()
				.addHeaderView(mTopicHeaderView);

		// 设置适配器
		mTopicMainAdapter = new TopicMainAdapter(this,
				mCircleTopicList);
		mTopicMainListView.setAdapter(mTopicMainAdapter);

		// 添加"+"圆圈头像
		Circle circle = new Circle();
		// A placeholder circle named 添加 sits at index 0 as the add entry; handleFocusCircle puts
		// it back at the front whenever it rebuilds the list.
		circle.setCircleName("添加");
		mCircleFocusList.add(circle);
		mTopicCirclePagerAdapter = new TopicCirclePagerAdapter(this,
				mCircleFocusList);
		mTopicCircleViewPager.setAdapter(mTopicCirclePagerAdapter);

		mTopicMainListView.setOnRefreshListener(this);
		mTopicEventView.setOnClickListener(this);
		mTopicDynamicView.setOnClickListener(this);
		mTopicExpertView.setOnClickListener(this);
		mTopicMainListView.getRefreshableView()
				.setOnItemClickListener(new TopicMainItemClickListener(this));

		// 给ViewPager设置滑动监听事件
		mTopicCircleViewPager.setOnPageChangeListener(this);

		// Both requests run in parallel, and the loading dialog closes when either one succeeds.
		loadCircleTopic(pageNum);
		loadCircleFocus();

		// 创建广播接收者接收圈子话题的评论、点赞和刷新的通知
		// activity通过LocalBroadcastManager来动态注册广播接收者
		mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
		mCircleTopicReceiver = new CircleTopicReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter
				.addAction("com.qiumeng.ipang8.CircleTopicReceiver.comment");
		intentFilter
				.addAction("com.qiumeng.ipang8.CircleTopicReceiver.praise");
		// 刷新话题列表
		intentFilter.addAction("com.qiumeng.ipang8.CircleTopicReceiver.update");

		// Registered with the local manager, so only broadcasts sent inside this app's process
		// reach it; onDestroy unregisters both receivers.
		mLocalBroadcastManager.registerReceiver(mCircleTopicReceiver,
				intentFilter);

		// 创建广播接收者接收圈子关注修改后的通知
		// activity通过LocalBroadcastManager来动态注册广播者
		mCircleFocusReceiver = new CircleFocusReceiver(this);
		IntentFilter mIntentFilter = new IntentFilter();
		mIntentFilter
				.addAction("com.qiumeng.ipang8.CircleTopicReceiver");

		mLocalBroadcastManager.registerReceiver(mCircleFocusReceiver,
				mIntentFilter);

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// The followed circles changed elsewhere: reload the header pager.
		if (isRefresh) {
			isRefresh = false;
			loadCircleFocus();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mCircleTopicReceiver != null && mLocalBroadcastManager != null
				&& mCircleFocusReceiver != null) {
			mLocalBroadcastManager.unregisterReceiver(mCircleTopicReceiver);
			mLocalBroadcastManager.unregisterReceiver(mCircleFocusReceiver);
		}
		// 取消本界面发出的网络请求
		RequestManager2.getInstance(this).cancelRequests(TAG);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		// Moves the highlighted dot under the circle strip to the selected page.
		mTopicCirclePagerAdapter.updateIndicator(position);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Reset before loading so that the response clears the list instead of appending to it;
		// the followed circles reload too.
		pageNum = 1;
		loadCircleTopic(pageNum);
		loadCircleFocus();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		if (!isLastPage) {
			// Example: after page 2 has loaded, pageNum becomes 3 and that page's topics are
			// appended to the list.
			pageNum = pageNum + 1;
			loadCircleTopic(pageNum);
		} else {
			// No request is made here; the last-page notice is left to the handler.
			handler.sendEmptyMessage(MSG_LAST_PAGE);
		}
	}

	/**
	 * 处理圈子详情，话题
	 */
	final void handlerCircleTopic(JSONObject jsonObject) {
		// On un_login, a login starts and TopicMainLoginListener gets the callback; nothing else
		// changes, so the dialog and the list keep their state.
		if ("un_login".equals(jsonObject.optString("status"))) {
			// 用户未登陆自动登陆获取数据
			LoginManager loginManager = LoginManager.getInstance(this);
			loginManager.login();
			loginManager.setCallback(new TopicMainLoginListener(this));
			return;
		} else if ("success".equals(jsonObject
				.optString("status"))) {
			DialogUtil.dismissDialog(mLoadingDialog);
			JSONObject content = jsonObject.optJSONObject("content");
			if (content != null) {
				JSONArray listArray = content.optJSONArray("list");
				Gson gson = new Gson();
				// The type token supplies the generic list type that Gson needs to build
				// CircleTopic elements rather than plain maps.
				Type listType = new TopicMainTopicTypeToken(this).getType();

				// 如果为第一页就描空集合，继续下一页则继续添加
				if (1 == pageNum) {
					mCircleTopicList.clear();
				}

				ArrayList<CircleTopic> mList = gson.fromJson(
						listArray.toString(), listType);

				// Example: with pageNum 2 and 10 topics already shown, a page of 10 leaves 20
				// topics.
				mCircleTopicList.addAll(mList);

				mTopicMainAdapter.notifyDataSetChanged();
				// The pull-to-refresh spinner ends only on a success with content; other statuses
				// leave it running.
				mTopicMainListView.onRefreshComplete();

				// 设置是否是最后一页
				isLastPage = content.optBoolean("isLastPage");

				// 获取数据完毕之后，显示圆圈顶部头像
				mTopicHeaderView.setVisibility(View.VISIBLE);
			}
		}
	}

	final void loadCircleFocus() {
		// 协议：查询圈子关注列表
		String url = "http://203.0.113.10:3080/app-web/service/circleFocus/focusList";
		// Sent as a GET tagged with TAG so that onDestroy can cancel it; the focus listener passes
		// the JSON reply on to handleFocusCircle.
		CookieJsonRequest request = new CookieJsonRequest(Request.Method.GET, url,
				new TopicMainFocusResponseListener(this),
				new TopicMainErrorListener(this));
		request.setTag(TAG);
		Logger.debug(TAG, "关注圈子:" + request.getUrl());
		RequestManager2.getInstance(this).addRequest(request);
	};

	/**
	 * 处理顶部关注的圈子
	 * 
	 * @param jsonObject
	 *            网络请求返回的Json对象
	 */
	final void handleFocusCircle(JSONObject jsonObject) {
		if (jsonObject != null) {

			// Unlike handlerCircleTopic, this branch does not return, but a status of un_login
			// cannot also equal success, so the next check fails.
			if ("un_login".equals(jsonObject.optString("status"))) {
				LoginManager loginManager = LoginManager.getInstance(this);
				loginManager.login();
				loginManager.setCallback(new TopicMainFocusLoginListener(this));
			}
			if ("success".equals(jsonObject
					.optString("status"))) {

				JSONArray focusListJson = jsonObject.optJSONArray("content");

				if (focusListJson != null) {
					Gson gson = new Gson();
					// Same approach as the topic list: the token gives Gson the element type
					// Circle.
					Type listType = new TopicMainCircleTypeToken(this).getType();
					ArrayList<Circle> circleFocusList = gson.fromJson(
							focusListJson.toString(), listType);
					// The list is rebuilt in full: it is cleared, the 添加 placeholder goes back at
					// index 0, then the server's circles are appended, so three followed circles
					// give four entries.
					mCircleFocusList.clear();

					Circle circle = new Circle();
					circle.setCircleName("添加");// 等同于圈子加号
					mCircleFocusList.add(circle);

					mCircleFocusList.addAll(circleFocusList);

					// Setting the same adapter again makes the pager rebuild its pages from the
					// new list before the indicator is added.
					mTopicCircleViewPager.setAdapter(mTopicCirclePagerAdapter);
					mTopicCirclePagerAdapter.notifyDataSetChanged();
					// 先设置头像再加入指示器
					mTopicCirclePagerAdapter
							.addIndivator(mTopicCircleIndicator);
					DialogUtil.dismissDialog(mLoadingDialog);
				}

			}
		}
	}

	// 分页加载圈子话题
	final void loadCircleTopic(int pageNum) {
		// The parameter shadows the field, so callers set the field first wherever
		// handlerCircleTopic depends on it.
		String url = UrlConfig.circleTopicIndexUrl(pageNum);
		CookieJsonRequest request = new CookieJsonRequest(Request.Method.GET, url,
				new TopicMainTopicResponseListener(this),
				new TopicMainTopicErrorListener(this));
		request.setTag(TAG);
		RequestManager2.getInstance(this).addRequest(request);
	}

	/**
	 * 从回复界面返回到此界面实现局部刷新
	 */
	static class CircleTopicReceiver extends BroadcastReceiver {
		/**
		 * The receiver holds the activity to reach its topic list and adapter, and stays
		 * registered until onDestroy.
		 */
		final TopicMainActivity activity;
		CircleTopicReceiver(TopicMainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (null != intent) {
				// 评论后的通知
				if ("com.qiumeng.ipang8.CircleTopicReceiver.comment"
						.equals(intent.getAction())) {
					// 根据传的参数循环遍历圈子列表的实体类里面的评论，修改评论的数量加1，并将相应的内容添加并刷新界面
					CircleTopicReply circleTopicReplyParcel = (CircleTopicReply) intent
							.getParcelableExtra("TopicDetailTestActivity");
					// Nothing changes when the reply is missing or no topics are loaded.
					if (null != circleTopicReplyParcel
							&& !activity.mCircleTopicList.isEmpty()) {
						for (int i = 0; i < activity.mCircleTopicList.size(); i++) {
							// Every topic whose id matches gets the reply inserted at index 0, so
							// it shows first.
							if (circleTopicReplyParcel.getTopicId().equals(
									activity.mCircleTopicList.get(i).getId())) {
								// commentCount is kept as a string, so it is parsed, incremented
								// and written back; for example, "4" becomes "5".
								activity.mCircleTopicList.get(i)
										.getCircleTopicReplies()
										.add(0, circleTopicReplyParcel);
								// 评论数加1
								activity.mCircleTopicList.get(i)
										.setCommentCount(
												(Integer
														.valueOf(activity.mCircleTopicList
																.get(i)
																.getCommentCount()) + 1)
														+ "");
								activity.mTopicMainAdapter
										.notifyDataSetChanged();
							}
						}
					}
				} else if ("com.qiumeng.ipang8.CircleTopicReceiver.praise"
						.equals(intent.getAction())) {
					// The parcel carries the topic's new praise state.
					CircleTopic circleTopicParcel = (CircleTopic) intent
							.getParcelableExtra("TopicDetailTestActivity");
					for (int i = 0; i < activity.mCircleTopicList
							.size(); i++) {
						if (circleTopicParcel.getId().equals(
								activity.mCircleTopicList.get(
										i).getId())) {
							// Counts and avatars change only when the state actually flips, so a
							// repeated broadcast with the same state does not count twice.
							if (circleTopicParcel.isPraise() != activity.mCircleTopicList
									.get(i).isPraise()) {
								// Praised: the count goes up, for example "3" to "4", and an entry
								// for the current member, built from stored preferences, is added.
								if (circleTopicParcel.isPraise()) {
									// 1、设置数量
									activity.mCircleTopicList
											.get(i)
											.setPraiseCount(
													(Integer
															.valueOf(activity.mCircleTopicList
																	.get(i)
																	.getPraiseCount()) + 1)
															+ "");

									// 2、添加头像
									CircleTopicPraise m = new CircleTopicPraise();
									// If the preferences lack these keys, the image and nickname
									// are empty and the member id is "0".
									m.setMemberHeadImage(PreferenceUtil
											.getString(
													activity,
													"sp_key_member_header",
													""));
									m.setMemberNickname(PreferenceUtil
											.getString(
													activity,
													"SP_KEY_member_nickname",
													""));
									m.setMemberId(PreferenceUtil.getString(
											activity,
											"sp_key_member_id", "0"));
									activity.mCircleTopicList
											.get(i)
											.getCircleTopicPraises().add(m);
								} else {
									// Unpraised: the count goes down, for example "4" to "3", and
									// entries whose member id equals the stored id are removed.
									activity.mCircleTopicList
											.get(i)
											.setPraiseCount(
													(Integer
															.valueOf(activity.mCircleTopicList
																	.get(i)
																	.getPraiseCount()) - 1)
															+ "");

									if (!activity.mCircleTopicList
											.isEmpty()) {
										for (int j = 0; j < activity.mCircleTopicList
												.get(i).getCircleTopicPraises()
												.size(); j++) {
											if (PreferenceUtil
													.getString(
															activity,
															"sp_key_member_id",
															"0")
													.equals(activity.mCircleTopicList
															.get(i)
															.getCircleTopicPraises()
															.get(j).getMemberId())) {
												activity.mCircleTopicList
														.get(i)
														.getCircleTopicPraises()
														.remove(j);
											}
										}
									}
								}
							}
							// The flag is copied even when it is unchanged, so the stored topic
							// matches the parcel afterwards.
							activity.mCircleTopicList.get(i).setPraise(
									circleTopicParcel.isPraise());
							activity.mTopicMainAdapter.notifyDataSetChanged();
						}
					}
				} else if ("com.qiumeng.ipang8.CircleTopicReceiver.update"
						.equals(intent.getAction())) {
					// Reloads only the first page of topics, which replaces the list.
					activity.pageNum = 1;
					// pageNum is reset just above because handlerCircleTopic checks that field
					// when deciding to clear the list.
					activity.loadCircleTopic(1);
				}
			}
		}
	}

	/**
	 * 刷新上方关注的圆圈信息
	 */
	static class CircleFocusReceiver extends BroadcastReceiver {
		/**
		 * Only marks the activity for refresh. The header reloads when the activity comes back.
		 */
		final TopicMainActivity activity;
		CircleFocusReceiver(TopicMainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (null != intent
					&& "com.qiumeng.ipang8.CircleTopicReceiver"
							.equals(intent.getAction())) {
				// onRestart sees this flag and reloads the circle strip, so nothing is fetched
				// while the activity is in the background.
				activity.isRefresh = true;
			}
		}
	}
}
