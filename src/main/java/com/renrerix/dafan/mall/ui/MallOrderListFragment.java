/*
 * Shows one order state's mall orders as a pull-to-refresh list that loads page by page. onCreate
 * reads the order state and member id, builds the adapter over mProductOrderEntities and asks for
 * page 1, and every load goes through loadMallOrderListData. The response comes back to
 * handleMallOrderDetailData, which replaces or extends the shared list, records the page count and
 * ends the refresh. Pull-down resets to page 1, and pull-up asks for the next page only while
 * pages remain. The cancel and receive-confirm dialogs get their callbacks once, in onCreate.
 */
package com.renrerix.dafan.mall.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renrerix.dafan.R;
import com.renrerix.dafan.bean.mall.order.ProductOrderEntity;
import com.renrerix.dafan.dialog.LoadingDialog;
import com.renrerix.dafan.dialog.OrderCancelDialog;
import com.renrerix.dafan.dialog.ReceiveConfirmDialog;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.PreferenceUtil;
import com.renrerix.dafan.util.UrlConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MallOrderListFragment extends Fragment implements
		PullToRefreshBase.OnRefreshListener2<ListView> {

	static final String TAG = MallOrderListFragment.class.getSimpleName();
	private static final String ARG_PARAMS_ORDERSTATE = "orderstate";
	/**
	 * Sent to handler when a pull-up would go past the last page, in place of a network request.
	 */
	static final int MSG_UP_TO_REFRESH = 1001;
	/**
	 * 商城订单列表下拉刷新
	 */
	PullToRefreshListView mOrderListView;

	/**
	 * 商城订单适配器
	 */
	MallOrderListAdapter mMallMyOrderGroupAdapter;

	/**
	 *  加载Dialog 
	 */
	LoadingDialog mLoadingDialog;
	/**
	 ** 订单状态
	 */
	private String mOrderState;

	private Resources mResourse;

	private Context context;

	private String memberId;

	/**
	 * 1-based page to request next; page 1 means the list is replaced rather than appended to.
	 */
	private int pagernNum = 1;

	/**
	 * Page count from the last successful response's "total"; it starts at 1 so a pull-up before
	 * any response sends no request.
	 */
	private int totalPageNun = 1;

	/**
	 * 订单列表数据集
	 */
	ArrayList<ProductOrderEntity> mProductOrderEntities = new ArrayList<ProductOrderEntity>();

	/** 商品取消订单界面 **/
	OrderCancelDialog mOrderCancelDialog;

	/** 确认收货界面 **/
	ReceiveConfirmDialog mReceiveConfirmDialog;
	
	/**
	 ** 初始化 MallOrderListFragment
	 */
	public static MallOrderListFragment newInstance(String param1) {
		MallOrderListFragment fragment = new MallOrderListFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAMS_ORDERSTATE, param1);
		fragment.setArguments(args);
		return fragment;
	}

	public MallOrderListFragment() {
	}

	/**
	 * Created by the field initializer, so it exists before onAttach and any pull-up callback.
	 */
	private Handler handler = new OrderListHandler(this);

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Built here because onCreate starts a load that shows this dialog straight away.
		mLoadingDialog = new LoadingDialog(getActivity());
		context = getActivity();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mResourse = getResources();
		Bundle bundle = getArguments();
		if (bundle != null) {
			// 订单状态
			mOrderState = bundle.getString(ARG_PARAMS_ORDERSTATE);
		}
		// Falls back to "0" when no member id has been stored; the value goes into every list
		// request URL.
		memberId = PreferenceUtil.getString(getActivity(),
				"sp_key_member_id", "0");
		// 订单适配器
		mMallMyOrderGroupAdapter = new MallOrderListAdapter(this,
				getActivity(), mProductOrderEntities);

		mOrderCancelDialog = new OrderCancelDialog(getActivity());
		mReceiveConfirmDialog = new ReceiveConfirmDialog(getActivity());
		// 确认取消订单
		mOrderCancelDialog
				.setOnOrderCancelListener(new CancelOrderConfirmCallback(this));
		// 点击确认收货
		mReceiveConfirmDialog
				.setOnComfirmListener(new ReceiveConfirmDialogCallback(this));

		// The first load starts before onCreateView, so the response handler touches
		// mOrderListView that onCreateView has since set up.
		loadMallOrderListData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_mall_my_order_list,
				container, false);
		mOrderListView = (PullToRefreshListView) view
				.findViewById(R.id.mall_my_order_list);

		mOrderListView.setAdapter(mMallMyOrderGroupAdapter);
		// 下拉上拉回调函数
		mOrderListView.setOnRefreshListener(this);
		mOrderListView.getRefreshableView()
				.setOnItemClickListener(new OrderListItemClickListener(this));
		// A recreated view starts paging again from 1, so the next pull-up asks for page 2.
		pagernNum = 1;
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Asks RequestManager2 to cancel by TAG; every instance of this class tags its requests
		// with the same string.
		RequestManager2.getInstance(getActivity()).cancelRequests(
				MallOrderListFragment.TAG);
	}

	@Override
	public void onDestroyView() {
		Logger.debug(TAG, "-------onDestroyView----------");
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		Logger.debug(TAG, "---------onDetach--------------");
		super.onDetach();
	}

	/**
	 * 异步加载订单列表 *
	 */
	final void loadMallOrderListData() {
		// The dialog stays up until handleMallOrderDetailData dismisses it on a success or a plain
		// failure.
		DialogUtil.showDialog(mLoadingDialog);
		CookieJsonRequest jsonRequest = new CookieJsonRequest(
				Request.Method.GET, UrlConfig.orderStateUrl(memberId,
						mOrderState, pagernNum),
				new MallOrderDetailResponseListener(this), new OrderListErrorListener(this));
		// Tagged so that onDestroy can cancel it.
		jsonRequest.setTag(TAG);
		RequestManager2.getInstance(context).addRequest(jsonRequest);
	}
	
	/***
	 * *
	 * @param ob 订单列表
	 */
	final void handleMallOrderDetailData(JSONObject ob) {
		if (ob != null) {
			// Only "1" counts as success; anything else falls through to the login check or the
			// plain-failure branch.
			if ("1".equals(ob.optString("success"))) {
				Gson gson = new Gson();
				// Page count that onPullUpToRefresh checks against; for example total "3" allows
				// pages 1 to 3.
				totalPageNun = Integer.valueOf(ob.optString("total"));
				JSONArray content = ob.optJSONArray("content");
				if (content != null) {
					Type type = new OrderListTypeToken(this).getType();
					// Clearing only for page 1 keeps earlier pages in place when a later page
					// arrives.
					if (1 == pagernNum) {
						mProductOrderEntities.clear();
					}
					ArrayList<ProductOrderEntity> list = (ArrayList<ProductOrderEntity>) gson
							.fromJson(content.toString(), type);
					mProductOrderEntities.addAll(list);
					mMallMyOrderGroupAdapter.notifyDataSetChanged();
				}
				// Ends the pull animation even when the response had no content array.
				mOrderListView.onRefreshComplete();
				DialogUtil.dismissDialog(mLoadingDialog);

			} else if ("un_login".equals(ob.optString("status"))) {
				// Starts a login and leaves the loading dialog and refresh state as they are;
				// OrderListLoginCallback is handed this fragment.
				LoginManager loginManager = LoginManager
						.getInstance(getActivity());
				loginManager.login();
				loginManager
						.setCallback(new OrderListLoginCallback(this));
			} else {
				mOrderListView.onRefreshComplete();
				DialogUtil.dismissDialog(mLoadingDialog);
			}
		}
	}
	

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Going back to page 1 makes the handler replace the whole list.
		pagernNum = 1;
		loadMallOrderListData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Advances before the check: with pagernNum 3 and totalPageNun 3 it becomes 4, which is
		// greater than 3, so only the message is sent and pagernNum stays at 4 until a pull-down
		// resets it.
		pagernNum = pagernNum + 1;
		if (pagernNum > totalPageNun) {
			handler.sendEmptyMessage(MSG_UP_TO_REFRESH);
		} else {
			loadMallOrderListData();
		}
	}


	/**
	 ** 下拉刷新订单列表
	 */
	public void refreshOrderData() {
		// Same path as a user pull-down: page 1 is requested and the list is replaced when the
		// response arrives.
		onPullDownToRefresh(mOrderListView);
	}
}
