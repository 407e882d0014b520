/*
 * Shows a paged list of one member's topics and loads the next page when the list is scrolled to
 * its end. newInstance stores the member id in the arguments. onCreate creates the adapter and
 * requests page 1, and onCreateView attaches that adapter and this fragment as scroll listener.
 * handleDynamicData appends each parsed page to mDynamicList and records whether it was the last
 * one. isLoading, pageNum, isBottom and isLastPage are shared between the loading, reply and
 * scroll methods.
 */
package com.renrerix.dafan.usercenter.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.renrerix.dafan.R;
import com.renrerix.dafan.bean.circle.CircleTopic;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.ToastUtil;
import com.renrerix.dafan.util.UrlConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserDynamicFragment extends Fragment implements AbsListView.OnScrollListener {

	private static final String ARG_PARAMS_MEMERID = "memberId";
	private final String TAG = UserDynamicFragment.class.getSimpleName();
	private ListView mUserDynamicListView;
	private UserDynamicAdapter mDynamicItemAdapter;
	private static String memberId;
	/**
	 * isBottom is updated on every scroll; isLastPage comes from the most recent "success" reply.
	 */
	private boolean isBottom,isLastPage;
	/**
	 * True from loadDynamicData until handleDynamicData runs.
	 */
	private boolean isLoading;
	ArrayList<CircleTopic> mDynamicList = new ArrayList<CircleTopic>();
	/**
	 * Starts at page 1 and is advanced only in onScrollStateChanged.
	 */
	private int pageNum = 1;

	final void handleDynamicData(JSONObject obj) {
		// Cleared before any check, so even an empty or null reply allows the next load.
		isLoading = false;
		if (obj == null) return;

		// 登录的情况.
		String status = obj.optString("status");
		if ("un_login".equals(status)) {
			LoginManager manager = LoginManager.getInstance(getActivity());
			manager.login();
			UserDynamicLoginListener callback = new UserDynamicLoginListener(this);
			manager.setCallback(callback);
		}
		// Person 数据.
		if ("success".equals(status)) {
			JSONObject content = obj.optJSONObject("content");
			if (content == null) return;
			JSONArray listObj = content.optJSONArray("list");
			if (listObj == null) return;
			// The type token supplies the generic list type that Gson needs to build CircleTopic
			// elements.
			Type type = new UserDynamicTypeToken(this).getType();
			ArrayList<CircleTopic> topics = new Gson().fromJson(listObj.toString(), type);
			// Appends instead of replacing, so the pages build up in order in one list.
			mDynamicList.addAll(topics);
			isLastPage = content.optBoolean("isLastPage");
			mDynamicItemAdapter.notifyDataSetChanged();
		}
	}
	final void loadDynamicData() {
		CookieJsonRequest request = new CookieJsonRequest(Request.Method.GET,
				UrlConfig.circleTopicPageUrl(getArguments().getString(ARG_PARAMS_MEMERID),pageNum),
				new UserDynamicResponseListener(this), new UserDynamicErrorListener(this));
		request.setTag(TAG);
		isLoading = true;
		RequestManager2.getInstance(getActivity()).addRequest(request);
	}


	public static UserDynamicFragment newInstance(String memberId) {
		UserDynamicFragment fragment = new UserDynamicFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAMS_MEMERID,memberId);
		fragment.setArguments(args);
		return fragment;
	}

	public UserDynamicFragment() {
		// Required empty public constructor
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		// Without arguments, no adapter is created and nothing is loaded.
		if (arguments != null) {
			mDynamicItemAdapter = new UserDynamicAdapter(this,getActivity(),mDynamicList);
			memberId = arguments.getString(ARG_PARAMS_MEMERID);
			loadDynamicData();
		}
	}
	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_user_dynamic, container, false);
		mUserDynamicListView = (ListView) view.findViewById(R.id.id_stickynavlayout_innerscrollview);
		mUserDynamicListView.setAdapter(mDynamicItemAdapter);
		mUserDynamicListView.setOnItemClickListener(new UserDynamicItemClickListener(this));
		mUserDynamicListView.setOnScrollListener(this);
		return mUserDynamicListView;
	}
	@Override public void onDestroy() {
		super.onDestroy();
		RequestManager2.getInstance(getActivity()).cancelRequests(TAG);
	}

	@Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// For example, with 20 items, first visible 15 and 5 visible, 20 == 15 + 5, so the last
		// row is on screen.
		isBottom = totalItemCount == firstVisibleItem + visibleItemCount;
	}
	@Override public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Acts only when scrolling has stopped with the last row visible.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && isBottom) {
			// List列表,下啦分页
			if (!isLastPage) {
				// If no request is pending, the page advances. If one is pending, it is cancelled
				// and the same page is requested again.
				if (!isLoading) {
					pageNum++;
				} else {
					RequestManager2.getInstance(getActivity()).cancelRequests(TAG);
				}
				loadDynamicData();
			}else {
				ToastUtil.showToast(getActivity(),"无更多数据");
			}
		}
	}
}
