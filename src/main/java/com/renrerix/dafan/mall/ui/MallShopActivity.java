/*
 * Shop screen. onCreate wires up the ripple background, the category list and the product grid,
 * and then requests the first page of the shop's products. The shop id comes from the launching
 * intent. A pull-down refresh empties mProductList, which the grid adapter shares, and requests
 * the products again. ShopRefreshHandler finishes the refresh a second later. Requests carry TAG,
 * so onDestroy can cancel the ones still pending.
 */
package com.renrerix.dafan.mall.ui;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.ScrollView;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.mall.Product;
import com.renrerix.dafan.mall.adapter.MallGoodsGridAdapter;
import com.renrerix.dafan.mall.widget.views.RippleBackgroundView;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.view.FullyGridView;

import java.util.ArrayList;

/**
 * 店铺: a ripple reveal from the spot that opened it, the shop's categories and its products in a
 * grid that a pull-down reloads.
 */
public class MallShopActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ScrollView> {

	RippleBackgroundView mRippleBackgroundView;
	ArrayList<Product> mProductList = new ArrayList<Product>();
	MallGoodsGridAdapter mProductGridAdapter;
	PullToRefreshScrollView mShopStoreScrollView;
	/**
	 * The handler holds a reference to this activity and receives the delayed message that
	 * onRefresh posts.
	 */
	private final Handler mHandler = new ShopRefreshHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mall_shop);
		// getIntArrayExtra returns null when the extra is absent, so the listener must accept a
		// null location.
		int[] location = getIntent().getIntArrayExtra("ARG_ripple_start_location");
		// A pre-draw listener runs once the view is laid out and about to draw, when its size and
		// screen position are known.
		mRippleBackgroundView.getViewTreeObserver().addOnPreDrawListener(new RippleStartListener(this, location));
		ListView categoryView = (ListView) findViewById(R.id.mall_shop_category_list);
		categoryView.setAdapter(new StringArrayAdapter(this, this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.mall_shop_categories)));
		categoryView.setOnItemClickListener(new ShopCategoryClickListener(this));
		FullyGridView gridView = (FullyGridView) findViewById(R.id.mall_shop_product_grid);
		// The adapter keeps this same list instance, so clearing or filling mProductList is what
		// changes the grid.
		mProductGridAdapter = new MallGoodsGridAdapter(this, mProductList);
		gridView.setAdapter(mProductGridAdapter);
		gridView.setOnItemClickListener(new ShopItemClickListener(this));
		mShopStoreScrollView.setOnRefreshListener(this);
		loadShopProducts();
	}

	@Override
	protected void initView() {
		setTitleBarHeading("店铺");
		mRippleBackgroundView = (RippleBackgroundView) findViewById(R.id.mall_shop_ripple_background);
		mShopStoreScrollView = (PullToRefreshScrollView) findViewById(R.id.mall_shop_scrollview);
	}

	private void loadShopProducts() {
		// The request always asks for page 1, sorted by "dateDesc", for the shop id passed in the
		// intent.
		CookieJsonRequest request = new CookieJsonRequest(Request.Method.GET, globalProp.getShopProductUrl(getIntent().getStringExtra("ARG_shop_id"), "dateDesc", 1),
				new ProductListResponseListener2(this), new ShopErrorListener(this));
		// The tag groups this activity's requests so that onDestroy can cancel them together.
		request.setTag(TAG);
		RequestManager2.getInstance(this).addRequest(request);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// The list is emptied and the grid redrawn before the new request, so old products do not
		// stay on screen while it loads.
		mProductList.clear();
		mProductGridAdapter.notifyDataSetChanged();
		loadShopProducts();
		// ShopRefreshHandler ends the refresh and redraws the grid.
		mHandler.sendEmptyMessageDelayed(1, 1000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling by tag stops replies from reaching this activity after it is destroyed.
		RequestManager2.getInstance(this).cancelRequests(TAG);
	}
}
