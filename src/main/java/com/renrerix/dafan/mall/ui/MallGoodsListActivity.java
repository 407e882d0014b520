/*
 * Shows a paged product list from one of three sources, chosen by an int intent extra: a tag, a
 * category, or a name search. The results appear in a grid view and a list view, and both read the
 * same backing list. updateProductListUrl builds the static request URL from the intent, sortType,
 * pageNum, searchFlag and the search text. loadProductListData then sends a GET for that URL.
 * handleProductList parses the reply: it clears the list on page one, appends the products and
 * refreshes both adapters. Pulling up advances pageNum and loads the next page, or posts a finish
 * message once totalPage is passed.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.mall.Product;
import com.renrerix.dafan.dialog.LoadingDialog;
import com.renrerix.dafan.mall.adapter.MallGoodsGridAdapter;
import com.renrerix.dafan.mall.adapter.MallGoodsListAdapter;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.KeyboardUtil;
import com.renrerix.dafan.util.ToastUtil;
import com.renrerix.dafan.util.UrlConfig;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品列表
 * 
 */
public class MallGoodsListActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2 {

	/**
	 * Intent extra key whose string holds the tag id, the category id or the search name,
	 * depending on the MALL_PRODUCT_TYPE value.
	 */
	public static final String MALL_GOODS_LIST_ACTIVITY = "MallGoodsListActivity";
	public static final String TAG = MallGoodsListActivity.class.getSimpleName();
	/**
	 * Key of the int extra that selects the source. Values other than 1001 to 1003, including the
	 * default 0, leave mProductListUrl as it was.
	 */
	public static final String MALL_PRODUCT_TYPE = "mall_product_type";
	public static final int MALL_PRODUCT_TAG = 1001;
	public static final int MALL_PRODUCT_CATEGORY = 1002;
	public static final int MALL_PRODUCT_ALL = 1003;

	/**
	 * Holds the most recent request. onDestroy cancels only when at least one request has been
	 * made.
	 */
	private CookieJsonRequest mProductListRequest;
	PullToRefreshGridView mMallGoodsGridView;
	PullToRefreshListView mMallGoodsListView;
	private CheckBox mMallGoodsDisplayWay;
	private MallGoodsGridAdapter mMallGoodsGridAdapter;
	private MallGoodsListAdapter mMallGoodsListAdapter;
	
	private EditText mSearchEditText;
	private TextView mSearchButton;
	private View mBackView;
	
	private String tagId;
	private String searchName;
	private String categoryId;
	/**
	 * Total pages from the last successful reply, and 0 before one arrives. So a pull-up before
	 * the first reply takes pageNum to 2, finds 2 > 0 and sends no request.
	 */
	private int totalPage;
	
	
	/**
	 * Both adapters get this same list, so one clear or append changes what both views show.
	 */
	ArrayList<Product> mMallProductLists = new ArrayList<Product>();
	/***	页码*/
	int pageNum = 1;
	/***	排序*/
	String sortType = "dateDesc";
	/**
	 * Static, so every instance of this activity shares it. It must be rebuilt by
	 * updateProductListUrl after any change to pageNum, sortType or searchFlag.
	 */
	private static String mProductListUrl; 
	LoadingDialog mLoadingDialog;
	/***	搜索的flag*/
	boolean searchFlag;
	/***	价格排序的flag*/
	boolean priceSort = true;

	@Override
	protected void initView() {
		setStatusBarResource(R.color.window_bg);
		removeTitleBar();

		// updateProductListUrl reads mSearchEditText, so these lookups must have run before
		// onCreate builds the first URL.
		mMallGoodsGridView = (PullToRefreshGridView) findViewById(R.id.mall_goods_gridview);
		mMallGoodsListView = (PullToRefreshListView) findViewById(R.id.mall_goods_listview);
		mMallGoodsDisplayWay = (CheckBox) findViewById(R.id.mall_goods_display_way);
		mBackView = findViewById(R.id.title_bar_back);

		// The list view starts hidden, so the grid is what shows first.
		mMallGoodsListView.setVisibility(View.INVISIBLE);
		mSearchEditText = (EditText) findViewById(R.id.title_bar_search_edittext);
		mSearchButton = (TextView) findViewById(R.id.title_bar_search);
		mLoadingDialog = new LoadingDialog(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_back:
			onBackPressed();
			break;
		case R.id.title_bar_search:
			//隐藏键盘
			KeyboardUtil.hideKeyboard(this, mSearchEditText);
			// Resetting to page 1 makes handleProductList clear the old results instead of
			// appending to them. The reset and searchFlag still happen when the text is empty, but
			// no request is sent in that case.
			pageNum = 1;
			searchFlag = true;
			if (TextUtils.isEmpty(mSearchEditText.getText().toString().trim())) {
				ToastUtil.showToast(this, "搜索内容不能为空");
			} else {
				updateProductListUrl();
				loadProductListData();
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * 改变点击后的颜色
	 * @param index 点击的关键字位置
	 */
	final void changeState(int index) {
		LinearLayout linear = (LinearLayout) this.findViewById(R.id.title);
		for (int i = 0; i < linear.getChildCount(); i++) {
			((TextView) linear.getChildAt(i)).setTextColor(0xff686868);
		}

		((TextView) linear.getChildAt(index)).setTextColor(0xff24c69d);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mIntentProductList = getIntent();
		// With no intent, the method returns before any layout, adapters or request are set up.
		if (mIntentProductList == null) {
			return;
		}
		
		setContentView(R.layout.activity_mall_goods_list);
		// Must run before the first loadProductListData, which sends whatever mProductListUrl
		// currently holds.
		updateProductListUrl();

		Animation animation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
		// Each child fades in, with a start delay of 0.1 of the animation's duration between
		// neighbouring children.
		LayoutAnimationController controller = new LayoutAnimationController(animation, 0.1f);

		mMallGoodsListAdapter = new MallGoodsListAdapter(this, mMallProductLists);
		mMallGoodsGridAdapter = new MallGoodsGridAdapter(this, mMallProductLists);

		if (mMallGoodsGridView != null) {
			mMallGoodsGridView.setAdapter(mMallGoodsGridAdapter);
			mMallGoodsGridView.setOnItemClickListener(new GoodsListItemClickListener(this));
			mMallGoodsGridView.getLoadingLayoutProxy().setLoadingDrawable(getResources().getDrawable(R.drawable.ic_launcher));
			mMallGoodsGridView.setOnRefreshListener(this);
			mMallGoodsGridView.setLayoutAnimation(controller);
		}

		if (mMallGoodsListView != null) {
			mMallGoodsListView.setAdapter(mMallGoodsListAdapter);
			mMallGoodsListView.setOnItemClickListener(new GoodsListOffsetItemClickListener(this));
			mMallGoodsListView.getLoadingLayoutProxy().setLoadingDrawable(getResources().getDrawable(R.drawable.ic_launcher));
			mMallGoodsListView.setOnRefreshListener(this);
			mMallGoodsListView.setLayoutAnimation(controller);
		}

		if (mMallGoodsDisplayWay != null) {
			mMallGoodsDisplayWay.setOnCheckedChangeListener(new GoodsListViewToggleListener(this));
		}
		mBackView.setOnClickListener(this);
		mSearchButton.setOnClickListener(this);
		// This dialog is dismissed in handleProductList for any status except "un_login".
		DialogUtil.showDialog(mLoadingDialog);
		loadProductListData(); 
		click();
	}
	
	 /**
	  * All three sort tabs share one listener instance.
	  */
	 private void click(){
	    	SortClickListener sortListener = new SortClickListener(this);
	    	findViewById(R.id.zonghe).setOnClickListener(sortListener);
	    	findViewById(R.id.xiaoliang).setOnClickListener(sortListener);
	    	findViewById(R.id.jiage).setOnClickListener(sortListener);
	    }
	
	/**
	 * Encodes the text twice. For example, "a b" becomes "a+b" and then "a%2Bb". If encoding
	 * throws, the text is returned unchanged.
	 */
	private String encode (String key){
		try {
			key =  URLEncoder.encode(URLEncoder.encode(key,"UTF-8"),"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return key;
	}

	 /**
	  * Set in onCreate. While it is null, updateProductListUrl does nothing.
	  */
	 private Intent mIntentProductList;


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// cancelAll(TAG) cancels every queued request carrying this tag, not only
		// mProductListRequest.
		if (mProductListRequest != null) {
			RequestManager2.getRequestQueue(this).cancelAll(TAG);
		}
	}
	
	/**
	 * 设置商品请求的URL
	 */
	final void updateProductListUrl() {
		if (mIntentProductList == null) {
			return;
		}
		
		String search = mSearchEditText.getText().toString().trim();
		int intExtra = mIntentProductList.getIntExtra(MALL_PRODUCT_TYPE, 0);
		switch (intExtra) {
		case MALL_PRODUCT_TAG:
			tagId = mIntentProductList.getStringExtra(MALL_GOODS_LIST_ACTIVITY);
			// For tags, the same URL is built with or without a search, and the search text itself
			// is not passed on.
			mProductListUrl = UrlConfig.getCollocationItemUrl(tagId, sortType, pageNum);
			break;
		case MALL_PRODUCT_CATEGORY:
			categoryId = mIntentProductList.getStringExtra(MALL_GOODS_LIST_ACTIVITY);
			if(searchFlag){
				mProductListUrl = UrlConfig.getProductCategoryUrl(categoryId, sortType,encode(search), pageNum);
			}else {
				mProductListUrl = UrlConfig.productCategoryPageUrl(categoryId, sortType, pageNum);
			}
			break;
		case MALL_PRODUCT_ALL:
			searchName = mIntentProductList.getStringExtra(MALL_GOODS_LIST_ACTIVITY);
			if(searchFlag){
				mProductListUrl = UrlConfig.getProductByNameUrl(encode(search), sortType, pageNum);
			}else{
				// Without a search, the name passed in the intent becomes the query.
				mProductListUrl = UrlConfig.getProductByNameUrl(encode(searchName), sortType, pageNum);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 处理商品列表返回的数据
	 */
	final void handleProductList(JSONObject json) {
		if (json == null) {
			return;
		}
		
		String status = json.optString("status");
		// On "un_login", the dialog stays shown and the list is left untouched while login runs.
		if ("un_login".equals(status)) {
			LoginManager manager = LoginManager.getInstance(this);
			manager.login();
			manager.setCallback(new ProductListLoginListener(this));
		} else {
			DialogUtil.dismissDialog(mLoadingDialog);
			if ("success".equals(status)) {
				JSONObject content = json.optJSONObject("content");
				if (content != null) {
					// optString gives "" when totalPages is missing, and Integer.valueOf("")
					// throws NumberFormatException.
					totalPage = Integer.valueOf(content.optString("totalPages"));  // 总页数
					JSONArray productList = content.optJSONArray("content");
					if (productList != null) {
						Gson gson = new Gson();
						Type lstType = new ProductListTypeToken(this).getType();
						ArrayList<Product> lst = gson.fromJson(productList.toString(), lstType);
						// Page 1 replaces the list. For example, a page 2 reply of 10 items after
						// a 10-item page 1 leaves 20 items.
						if (1 == pageNum) {
							mMallProductLists.clear();
						}
						mMallProductLists.addAll(lst);
						mMallGoodsGridAdapter.notifyDataSetChanged();
						mMallGoodsListAdapter.notifyDataSetChanged();
						
						// Both views are told the refresh ended, since either one may have started
						// it.
						mMallGoodsGridView.onRefreshComplete();
						mMallGoodsListView.onRefreshComplete();
					}
				}
			}
		}
	}


	/**
	 * 加载商品信信息
	 */
	final void loadProductListData() {
		// Sends whatever mProductListUrl holds right now. The TAG lets onDestroy cancel the
		// request.
		mProductListRequest = new CookieJsonRequest(Request.Method.GET, mProductListUrl, new ProductListResponseListener(this), new ProductListErrorListener(this));
		mProductListRequest.setTag(TAG);
		RequestManager2.getInstance(this).addRequest(mProductListRequest);
	}
	// 下拉刷新 当用户手指放在屏幕上拉动的时候 就会向下或者向上执行此方法
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Pull-down sends no request. It only posts message 0 to the handler after 2000 ms.
		handler.sendEmptyMessageDelayed(0, 2000);
		
	}

	// 上拉加载 当用户手指放在屏幕上拉动的时候 就会向下或者向上执行此方法
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// pageNum is advanced before the check. For example, with totalPage 3 at page 3, it
		// becomes 4, 4 > 3 posts MSG_PULL_REFRESH_FINISH, and pageNum stays 4.
		pageNum++;
		updateProductListUrl();
		if (pageNum > totalPage) {
			handler.sendEmptyMessage(MSG_PULL_REFRESH_FINISH);
		} else {
			loadProductListData();
		}
	}

	/***	上拉加载结束的消息*/
	static final int MSG_PULL_REFRESH_FINISH = 1001;
	/**
	 * The handler is created with a reference to this activity.
	 */
	private Handler handler = new ProductListHandler(this);
}
