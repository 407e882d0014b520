/*
 * Collects three star ratings (product description, logistics and customer service) for one order
 * and posts them. The order arrives as a Parcelable; its items fill a list whose footer holds the
 * ratings and the submit button. onRatingChanged keeps each rating as an int, and the submit click
 * validates, shows the loading dialog and sends postPublishCommentRequest. The response goes to
 * handleOrderCommentResponse. A local receiver registered in onCreate, which takes this activity,
 * listens for the comment-update broadcast that the product comment screen sends. loadOrderDetail
 * and handleOrderDetailResponse fetch the order again and replace the item list.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.mall.Product;
import com.renrerix.dafan.bean.mall.order.OrderItemsEntity;
import com.renrerix.dafan.bean.mall.order.ProductOrderEntity;
import com.renrerix.dafan.dialog.LoadingDialog;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.PreferenceUtil;
import com.renrerix.dafan.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 ** 发表订单评论
 */
public class MallPublishOrderCommentActivity extends BaseActivity implements View.OnClickListener, RatingBar.OnRatingBarChangeListener{
	
	private ListView mProcustListView;

	private View mPublishCommentFooter;
	
	private TextView mPublishCommentButton;
	
	private MallPublishOrderCommentAdapter mCommentProductAdapter;
	
	private ArrayList<Product> mProductLists = new ArrayList<Product>();
	
	private ArrayList<OrderItemsEntity> orderItemsEntityList = new ArrayList<OrderItemsEntity>();
	
	public static final String MALL_PUBLISH_ORDER_COMMENT_ACTIVITY = "MallPublishOrderCommentActivity";
	
	ProductOrderEntity mProductOrderEntity;
	
	LoadingDialog mLoadingDilaog;

	private RatingBar mProductRatingBar;
	
	private RatingBar mLogisticsRatingBar;
	
	private RatingBar mServiceTatingBar;
	
	private LocalBroadcastManager mLocalBroadcastManager;
	
	private MallPublishOrderCommentReceiver mMallOrderCommentReceiver;
	
	/**
	 * The three rating fields hold whole stars as set by onRatingChanged, and these are the values
	 * posted.
	 */
	private int productDescription;
	
	private int sticsService;
	
	private int clientManner;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		mProductOrderEntity = intent.getParcelableExtra(MALL_PUBLISH_ORDER_COMMENT_ACTIVITY);
		// Without an order no layout, listeners or receiver are set up; onDestroy's null checks
		// cover this case.
		if (mProductOrderEntity != null) {
			setContentView(R.layout.activity_mall_publish_order_comment,
					R.color.white);
			mLoadingDilaog = new LoadingDialog(this);
			// The footer and the rating-bar fields used here are assigned in initView, so they
			// must be set before these lines run.
			mProcustListView.addFooterView(mPublishCommentFooter);
			orderItemsEntityList.addAll(mProductOrderEntity.getOrderItems());
			mCommentProductAdapter = new MallPublishOrderCommentAdapter(this, this, orderItemsEntityList);
			mProcustListView.setAdapter(mCommentProductAdapter );
			mPublishCommentButton.setOnClickListener(this);
			mLogisticsRatingBar.setOnRatingBarChangeListener(this);
			mProductRatingBar.setOnRatingBarChangeListener(this);
			mServiceTatingBar.setOnRatingBarChangeListener(this);
			
			mMallOrderCommentReceiver = new MallPublishOrderCommentReceiver(this);
	        IntentFilter filter = new IntentFilter();
	        // Same action string that the product comment screen broadcasts after a successful
	        // product comment.
	        filter.addAction("com.qiumeng.ipang8.order.comment.update.receiver");
	        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
	        mLocalBroadcastManager.registerReceiver(mMallOrderCommentReceiver, filter);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.publish_comment_button:
			// The loading dialog is shown only after all three ratings pass, and it is dismissed
			// in handleOrderCommentResponse.
			if(validateServiceEvaluate()){
				DialogUtil.showDialog(mLoadingDilaog);
				postPublishCommentRequest();
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void initView() {
		setTitleBarHeading("发表评论");
		mProcustListView = (ListView) findViewById(R.id.mall_product_listview);
		mPublishCommentFooter = getLayoutInflater().inflate(R.layout.view_product_publish_commentfooter, null);
		mPublishCommentButton = (TextView) mPublishCommentFooter.findViewById(R.id.publish_comment_button );
		mProductRatingBar = (RatingBar) mPublishCommentFooter.findViewById(R.id.product_description_rating);
		mLogisticsRatingBar = (RatingBar) mPublishCommentFooter.findViewById(R.id.product_logistics_rating);
		mServiceTatingBar = (RatingBar) mPublishCommentFooter.findViewById(R.id.service_rating);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(mLocalBroadcastManager != null && mMallOrderCommentReceiver != null){
			mLocalBroadcastManager.unregisterReceiver(mMallOrderCommentReceiver);
		}
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		switch (ratingBar.getId()) {
		case R.id.product_description_rating:
			// The cast truncates the float, for example 3.5 becomes 3.
			productDescription = (int) rating;
			break;
		case R.id.product_logistics_rating:
			sticsService = (int) rating;
			break;
		case R.id.service_rating:
			clientManner = (int) rating;
			break;
		default:
			break;
		}
	}
	
	/***
	 * 异步加载订单详情 *
	 */
	final void loadOrderDetail() {
		// Posts the order number as a JSON body; the response goes to handleOrderDetailResponse
		// through MallPublishOrderCommentDetailListener.
		if (mProductOrderEntity != null) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("orderSn", mProductOrderEntity.getSn());
			JSONObject jsonResidenceStry = new JSONObject(params);
			CookieJsonRequest jsonRequest = new CookieJsonRequest(
					Request.Method.POST, "http://203.0.113.10:4080/ipang8-portal/service/memberOrder/getOrderDetails.jhtml",
					jsonResidenceStry, new MallPublishOrderCommentDetailListener(this),
					new MallPublishOrderCommentDetailErrorListener(this));
			jsonRequest.setTag(TAG);
			RequestManager2.getInstance(this).addRequest(jsonRequest);
		}
	}

	/***
	 ** 发表评论请求
	 */
	final void postPublishCommentRequest() {
		Map<String, String> params = new HashMap<String, String>();
		// Falls back to an empty member id here, unlike the "0" used by the other screens.
		params.put("memberId", PreferenceUtil.getString(this, "sp_key_member_id", ""));
		params.put("orderId", mProductOrderEntity.getId());
		params.put("productDescription", productDescription + "");
		params.put("sticsService", sticsService + "");
		params.put("clientManner", clientManner + "");
		// The ratings go out as strings, for example clientManner 4 becomes "4".
		JSONObject jsonResidenceStry = new JSONObject(params);
		CookieJsonRequest jsonRequest = new CookieJsonRequest(
				Request.Method.POST, "http://203.0.113.10:4080/ipang8-portal/service/memberOrder/addOrderWaitEvaluate.jhtml",
				jsonResidenceStry,new MallPublishOrderCommentSubmitListener(this),
				new MallPublishOrderCommentSubmitErrorListener(this));
		jsonRequest.setTag(TAG);
		RequestManager2.getInstance(this).addRequest(jsonRequest);
	}
	
	/***
	 * 处理订单详情数据 *
	 * 
	 * @param ob
	 *            订单详情数据
	 */
	final void handleOrderDetailResponse(JSONObject ob) {
		if (ob != null) {
			// On un_login it starts a login with a callback that takes this activity and returns
			// before any parsing.
			if ("un_login".equals(ob.optString("status"))) {
				LoginManager loginManager = LoginManager
						.getInstance(this);
				loginManager.login();
				loginManager
						.setCallback(new MallPublishOrderCommentLoginListener(this));
				return;
			}
			Gson gson = new Gson();
			if (ob != null) {
				// The whole response object is parsed as the order, and its items replace
				// orderItemsEntityList in place so the adapter keeps the same list.
				mProductOrderEntity = gson.fromJson(
						ob.toString(), ProductOrderEntity.class);
				orderItemsEntityList.clear();
				orderItemsEntityList.addAll(mProductOrderEntity.getOrderItems());
				mCommentProductAdapter.notifyDataSetChanged();
			}
		}
	}

	/***
	 * 处理发表评论数据 *
	 * 
	 * @param ob
	 *            发表评论返回数据
	 */
	final void handleOrderCommentResponse(JSONObject ob) {
		if (ob != null) {
			if ("un_login".equals(ob.optString("status"))) {
				// Unlike the detail handler there is no return, so the success check below still
				// runs and an un_login response without success "1" also shows the failure toast.
				LoginManager loginManager = LoginManager
						.getInstance(this);
				loginManager.login();
				loginManager
						.setCallback(new MallPublishOrderCommentRetryLoginListener(this));
			}
			// 请求成功
			if ("1".equals(ob.optString("success"))) {
				// Tells the order list to update, then dismisses the dialog and closes this
				// screen.
				mLocalBroadcastManager.sendBroadcast(new Intent("com.renrerix.dafan.order.list.update.receiver"));
				DialogUtil.dismissDialog(mLoadingDilaog);
				finish();
			} else {
				ToastUtil.showToast(this, "评论失败");
				DialogUtil.dismissDialog(mLoadingDilaog);
			}
		}
	}

	/**
	 ** 校验服务评价
	 */
	private boolean validateServiceEvaluate() {
		// Checks product, then logistics, then service, and a toast names only the first one that
		// is missing.
		if (mProductRatingBar.getRating() <= 0) {
			ToastUtil.showToast(this, "完善商品评价信息");
			return false;
		} else if (mLogisticsRatingBar.getRating() <= 0) {
			ToastUtil.showToast(this, "完善物流评价信息");
			return false;
		} else if(mServiceTatingBar.getRating() <= 0){
			ToastUtil.showToast(this, "完善客服评价信息");
			return false;
		} else {
			return true;
		}
	}
}
