/*
 * Lists the members who praised one topic, loading page by page as the user scrolls. newInstance
 * stores the topic in the arguments, and onCreate takes its id, builds the adapter over
 * mCircleTopicPraises and requests page 1 before the view exists. onScroll records whether the end
 * of the list is visible, and onScrollStateChanged fetches the next page once scrolling stops
 * there. updatePraise empties the list and restarts from page 1.
 */
package com.renrerix.dafan.topic.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.android.volley.Request;
import com.renrerix.dafan.R;
import com.renrerix.dafan.bean.circle.CircleTopic;
import com.renrerix.dafan.bean.circle.CircleTopicPraise;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.topic.adapter.TopicPraiseAdapter;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.ToastUtil;
import com.renrerix.dafan.util.UrlConfig;

import java.util.ArrayList;

public class TopicPraiseFragment extends Fragment implements
		AbsListView.OnScrollListener {

	TopicPraiseAdapter mTopicPraiseAdapter;

	// 为了给Fragment传递值
	private static final String ARG_PARAM_TOPICID = "arg_param_topicid";
	/**
	 * Every request is tagged with this so a pending one can be cancelled before it is retried.
	 */
	private static final String TAG = "TopicPraiseFragment";

	private String mTopicId;
	private CircleTopic mCircleTopic;

	// 分页参数
	private boolean isBottom;
	private int pageNum = 1;
	/**
	 * Read by onScrollStateChanged; once it is true, reaching the bottom only shows a toast.
	 */
	boolean isLastPage;
	/**
	 * Set when a request goes out; while it is true, stopping at the bottom cancels the request
	 * and repeats the same page instead of advancing.
	 */
	boolean isLoading;
	ArrayList<CircleTopicPraise> mCircleTopicPraises = new ArrayList<CircleTopicPraise>();

	private void loadPraiseData(int page) {
		String url = UrlConfig.circleTopicPraisePageUrl(mTopicId, page);
		CookieJsonRequest request = new CookieJsonRequest(Request.Method.GET, url,
				new TopicPraiseResponseListener(this),
				new TopicPraiseErrorListener(this));
		Logger.debug(TAG, request.getUrl());
		request.setTag(TAG);
		isLoading = true;
		RequestManager2.getInstance(getActivity()).addRequest(request);
	}

	public static TopicPraiseFragment newInstance(CircleTopic param1) {
		TopicPraiseFragment fragment = new TopicPraiseFragment();
		Bundle args = new Bundle();
		args.putParcelable(ARG_PARAM_TOPICID, param1);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// The whole topic is passed in; without it, mTopicId stays null and the request URL is
			// built from null.
			mCircleTopic = (CircleTopic) bundle
					.getParcelable(ARG_PARAM_TOPICID);
			if (mCircleTopic != null) {
				mTopicId = mCircleTopic.getId();
			}
		}
		mTopicPraiseAdapter = new TopicPraiseAdapter(getActivity(),
				mCircleTopicPraises);
		// Loading starts here, before onCreateView, so the adapter has to exist before this call.
		loadPraiseData(1);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ListView mTopicPraiseList = (ListView) inflater.inflate(
				R.layout.fragment_topic_praise, container, false);
		mTopicPraiseList.setAdapter(mTopicPraiseAdapter);
		mTopicPraiseList.setOnScrollListener(this);
		return mTopicPraiseList;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// True when the last item is visible; for example, first 5 plus visible 10 equals total
		// 15.
		isBottom = totalItemCount == firstVisibleItem + visibleItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 0 is SCROLL_STATE_IDLE, so paging is checked only when scrolling stops at the bottom.
		if (scrollState == 0 && isBottom) {
			// 如果不是最后一页就加载数据
			if (!isLastPage) {
				if (!isLoading) {
					// Example: with page 1 loaded and no request pending, page 2 is requested.
					pageNum = pageNum + 1;
				} else {
					// A request is still pending, so it is cancelled and the same page is
					// requested again.
					RequestManager2.getInstance(getActivity()).cancelRequests(TAG);
				}
				loadPraiseData(pageNum);
			} else {
				ToastUtil.showToast(getActivity(), "无更多数据");
			}
		}
	}

	public void updatePraise() {
		// Clearing the list and notifying the adapter empties the visible list at once, before
		// page 1 reloads.
		mCircleTopicPraises.clear();
		mTopicPraiseAdapter.notifyDataSetChanged();
		isLastPage = false;
		pageNum = 1;
		loadPraiseData(1);
	}
}
