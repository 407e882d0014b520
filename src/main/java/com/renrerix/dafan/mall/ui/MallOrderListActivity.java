/*
 * Hosts the user's order list as five tabs, each a MallOrderListFragment built with its own filter
 * key, shown in a ViewPager that a TabViewPagerIndicator drives. onCreate builds the fragments in
 * the same index order as tabTitles, wires the pager and indicator, and registers a local
 * broadcast receiver that stays registered until onDestroy.
 */
package com.renrerix.dafan.mall.ui;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.adapter.MainPagerAdapter;
import com.renrerix.dafan.dialog.LoadingDialog;
import com.renrerix.dafan.mall.widget.views.TabViewPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MallOrderListActivity extends BaseActivity {

	static final String TAG = MallOrderListActivity.class.getSimpleName();

	public static final String ORDER_LIST_UPDATE_DATA = "update_data";
	
	public LoadingDialog mLoadingDilog;

	private TabViewPagerIndicator mTabViewPagerIndicator;

	ArrayList<Fragment> mFragments = new ArrayList<Fragment>();

	private ViewPager mViewPager;

	private MainPagerAdapter mMainPagerAdapter;

	private boolean isUpdateData = false;

	private OrderListUpdateReceiver mOrderListReceiver;

	/**
	 * Matched to the fragments by position: index 0 "全部" pairs with the "all" fragment, and so on.
	 * Both lists hold five entries, and their order must stay aligned.
	 */
	private List<String> tabTitles = Arrays.asList("全部", "待付款", "待发货", "待收货",
			"待评价");
	private LocalBroadcastManager mLocalBroadcastManager;

	@Override
	protected void initView() {
		setTitleBarHeading("我的订单");

		mViewPager = (ViewPager) findViewById(R.id.viewPager);
		mTabViewPagerIndicator = (TabViewPagerIndicator) findViewById(R.id.tab_viewpager_indicator);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Created before setContentView and exposed as a public field so code outside this class
		// can reach the same dialog.
		mLoadingDilog = new LoadingDialog(this);
		setContentView(R.layout.activity_mall_order_list);

		// The filter keys are added in tab order: all, waitPay, waitGoods, waitReceiving, then
		// waitEvaluate.
		mFragments.add(MallOrderListFragment
				.newInstance("all"));
		mFragments.add(MallOrderListFragment
				.newInstance("waitPay"));
		mFragments.add(MallOrderListFragment
				.newInstance("waitGoods"));
		mFragments.add(MallOrderListFragment
				.newInstance("waitReceiving"));
		mFragments.add(MallOrderListFragment
				.newInstance("waitEvaluate"));

		mMainPagerAdapter = new MainPagerAdapter(
				getSupportFragmentManager(), mFragments);

		mViewPager.setAdapter(mMainPagerAdapter);

		mTabViewPagerIndicator.setTabItemTitles(tabTitles);
		// Starts on index 0, the unfiltered "all" tab.
		mTabViewPagerIndicator.setViewPager(mViewPager, 0);
		mTabViewPagerIndicator.setOnPageChangeListener(new OrderListPageListener(this));

		mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
		mOrderListReceiver = new OrderListUpdateReceiver(this);
		IntentFilter updateFilter = new IntentFilter();
		// The receiver is given this activity and only hears the order-list update action on the
		// local broadcast bus.
		updateFilter.addAction("com.renrerix.dafan.order.list.update.receiver");
		mLocalBroadcastManager.registerReceiver(mOrderListReceiver, updateFilter);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the receiver added in onCreate so it does not outlive the activity.
		if (mLocalBroadcastManager != null
				&& mOrderListReceiver != null) {
			mLocalBroadcastManager.unregisterReceiver(mOrderListReceiver);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
