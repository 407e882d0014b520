/*
 * Shows one category's products in a pull-to-refresh grid, one page at a time. The style and tag
 * id extras, together with pageNum, form the request URL. handleProductList reads the reply, and
 * paraseClassifyProduct appends the page to mMallProductLists, which the grid adapter shows.
 * Pulling up asks for the next page until the server sets isLastPage; pulling down, and pulling up
 * on the last page, only post messages to the handler.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.dialog.LoadingDialog;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.UrlConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * 分类的商品列表
 */
public class MallClassifyProductListActivity extends BaseActivity implements
		PullToRefreshBase.OnRefreshListener2 {

	static final int MSG_PULL_REFRESH_FINISH = 1001;
	public static final String MALL_CLASSIFY_PRODUCT_LIST_ACTIVITY_STYLE = "MallClassifyProductListActivity_style";
	public static final String MALL_CLASSIFY_PRODUCT_LIST_ACTIVITY_ID = "MallClassifyProductListActivity_id";

	PullToRefreshGridView mMallGoodsGridView;
	private Intent mIntentProductList;
	private String style;
	private String tagId;
	private ProductGridAdapter mMallClassifyProductGridAdapter;
	ArrayList<ProductItem> mMallProductLists = new ArrayList<ProductItem>();
	private CookieJsonRequest mProductListRequest;

	// 是否最后一页
	private boolean isLastPage;
	private int totalPage;
	// 当前页码,初始首页
	private int pageNum = 1;

	private Handler handler = new ProductListHandler2(
			this);

	LoadingDialog mLoadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mIntentProductList = getIntent();
		if (null != mIntentProductList) {
			style = mIntentProductList
					.getStringExtra(MALL_CLASSIFY_PRODUCT_LIST_ACTIVITY_STYLE);
			tagId = mIntentProductList
					.getStringExtra(MALL_CLASSIFY_PRODUCT_LIST_ACTIVITY_ID);
			// Layout and grid setup run only when an intent is present; the grid and the loading
			// dialog are assigned in initView, which must have run before they are used here.
			setContentView(R.layout.activity_mall_classify_product_list);
			Animation ani = AnimationUtils.loadAnimation(this,
					android.R.anim.fade_in);
			// Children fade in one after another, each starting 10% of the animation's length
			// after the previous one.
			LayoutAnimationController lac = new LayoutAnimationController(ani,
					0.1f);
			mMallClassifyProductGridAdapter = new ProductGridAdapter(this,
					MallClassifyProductListActivity.this, mMallProductLists);
			mMallGoodsGridView.setAdapter(mMallClassifyProductGridAdapter);
			mMallGoodsGridView.setOnItemClickListener(new MallClassifyProductItemClickListener(MallClassifyProductListActivity.this));
			mMallGoodsGridView.getLoadingLayoutProxy().setLoadingDrawable(getResources().getDrawable(R.drawable.ic_launcher));
			mMallGoodsGridView.setOnRefreshListener(this);
			mMallGoodsGridView.setLayoutAnimation(lac);
			// The dialog stays up until a reply other than "un_login" arrives.
			DialogUtil.showDialog(mLoadingDialog);
			loadProductListData();

			findViewById(R.id.title_bar_back).setOnClickListener(new BackClickListener(MallClassifyProductListActivity.this));
		}
	}

	@Override
	protected void initView() {
		setTitleBarHeading("产品列表");
		mMallGoodsGridView = (PullToRefreshGridView) findViewById(R.id.mall_goods_gridview);

		mLoadingDialog = new LoadingDialog(this);

	}

	final void loadProductListData() {
		// The URL is built from style, tagId and pageNum, so a request always asks for whatever
		// page pageNum holds at call time.
		mProductListRequest = new CookieJsonRequest(Request.Method.GET,UrlConfig.getCollocationItemUrl(style, tagId, pageNum),
				new ProductListResponseHandler(MallClassifyProductListActivity.this),
				new ProductListErrorListener2(MallClassifyProductListActivity.this));
		mProductListRequest.setTag(TAG);
		RequestManager2.getInstance(this).addRequest(mProductListRequest);
	}

	/**
	 * An "un_login" reply starts a login and leaves the dialog up. Any other reply closes the
	 * dialog, and only a "success" status that carries a content object updates isLastPage and the
	 * list.
	 */
	final void handleProductList(JSONObject jsonObject) {
		if (jsonObject != null) {
			if ("un_login".equals(jsonObject.optString("status"))) {
				LoginManager loginManager = LoginManager
						.getInstance(MallClassifyProductListActivity.this);
				loginManager.login();
				loginManager.setCallback(new ProductListLoginListener2(
						MallClassifyProductListActivity.this));

			} else {
				DialogUtil.dismissDialog(mLoadingDialog);
				if ("success".equals(jsonObject.optString("status"))) {
					JSONObject json = jsonObject.optJSONObject("content");
					if (json != null) {
						isLastPage = json.optBoolean("isLastPage");
						JSONArray jsonArray = json.optJSONArray("list");
						paraseClassifyProduct(jsonArray);
					} 
				}
			}
		}
	}

	/**
	 * Builds one ProductItem per array element and adds them after the items already loaded, so
	 * pages accumulate. onRefreshComplete ends the pull animation only when an array is present.
	 * Mapping as written: "id" goes to the product id and "productId" to the description.
	 */
	private void paraseClassifyProduct(JSONArray array) {
		if (null != array) {
			ArrayList<ProductItem> latItemList = new ArrayList<ProductItem>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject jsonObject = array.optJSONObject(i);
				ProductItem entity = new ProductItem(this);
				entity.setProductId(jsonObject.optString("id"));
				entity.setDescription(jsonObject.optString("productId"));
				entity.setName(jsonObject.optString("productName"));
				entity.setPrice(jsonObject.optString("productPrice"));
				entity.setImageUrl(jsonObject.optString("productPhoto"));
				entity.setCollectionCount(jsonObject.optString("count"));
				latItemList.add(entity);
			}
			mMallProductLists.addAll(latItemList);
			mMallClassifyProductGridAdapter.notifyDataSetChanged();
			mMallGoodsGridView.onRefreshComplete();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels all queued requests tagged TAG, but only if a product request was ever built.
		if (null != mProductListRequest)
			RequestManager2.getRequestQueue(this).cancelAll(TAG);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Posts message 0 to the handler after 2000 ms; no data is reloaded here.
		handler.sendEmptyMessageDelayed(0, 2000);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// pageNum advances before the last-page check, so it also rises when no request follows.
		// Example: page 1 loads with isLastPage false, then a pull-up sets pageNum to 2 and
		// requests page 2.
		pageNum++;
		if (isLastPage) {
			handler.sendEmptyMessage(MSG_PULL_REFRESH_FINISH);
		} else {
			loadProductListData();
		}
	}

}
