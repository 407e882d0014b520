/*
 * Shows one mall order and lets the user act on it. onCreate reads the order number from the
 * intent and posts a detail request. handleOrderDetailResponse turns the JSON reply into
 * mProductOrderEntity with Gson. apateOrderDataToView then fills the views and, through
 * handleOrderStateLayout, relabels four action buttons to suit the order's status. onClick chooses
 * an action by the clicked button's label, so the labels set in handleOrderStateLayout must match
 * the strings compared in onClick exactly. The cancel, extend, confirm and remind requests all
 * read mProductOrderEntity, and every request carries TAG so onDestroy can cancel the ones still
 * pending.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.mall.order.ProductOrderEntity;
import com.renrerix.dafan.dialog.LoadingDialog;
import com.renrerix.dafan.dialog.OrderCancelDialog;
import com.renrerix.dafan.dialog.ReceiveConfirmDialog;
import com.renrerix.dafan.mall.OrderStatus;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.DateUtil;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.PreferenceUtil;
import com.renrerix.dafan.view.FullyListView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MallOrderDetailActivity extends BaseActivity implements
		View.OnClickListener {

	public static final String MALL_MY_ORDER_DETALS_ACTIVITY = MallOrderDetailActivity.class
			.getSimpleName();

	/**
	 * Intent extra key under which callers pass the order number; onCreate reads it, and if it is
	 * absent no detail request is sent.
	 */
	public static final String MAll_MY_ORDER_DETAIL_ACTIVITY_ORDERSN = "MallMyOrderDetailActivity.ordersn";
	/**
	 * Request code for the payment screen; onActivityResult reloads the order only for results
	 * that carry this code.
	 */
	private static final int REQUEST_CODE = 1001;

	/**
	 * Set as the tag on every network request in this class so onDestroy can cancel them together;
	 * also sent as the "source" extra to the payment screen.
	 */
	public static final String TAG = MallOrderDetailActivity.class
			.getSimpleName();

	/**
	 * Order number taken from the intent; it is the only parameter loadOrderDetail posts.
	 */
	private String orderSn;

	private TextView mMallOrderStatusView, mMemberNameView, mMemberPhoneView,
			mMemberAddressView, mMemberMessageView;
	private TextView mShopNameView, mShopCouponView, mProductFreightView,
			mPayRealityView;
	private TextView mReceiveSaleTimeView;

	private TextView mOrderInfoView;

	private FullyListView mOrderItemListView;

	private Resources mResource;

	private ReceiveConfirmDialog mReceiveConfirmDialog;

	/**
	 * Last parsed order; null until the first detail reply arrives. onClick and every action
	 * request read its sn, and the payment and comment screens receive the whole object.
	 */
	ProductOrderEntity mProductOrderEntity;
	private OrderDetailUpdateReceiver mOrderDetailReceiver;
	private OrderCancelDialog mOrderCancelDialog;
	/**
	 * Row whose first four children are the action buttons; hidden until an order is bound, then
	 * labelled per status.
	 */
	private LinearLayout mOrderStateHandleLayout;

	LocalBroadcastManager mLocalBroadcastManager;
	LoadingDialog mLoadingDialog;

	@Override
	protected void initView() {

		setStatusBarResource(R.color.window_bg);
		setTitleBarHeading(R.string.order_detail, R.color.default_main_text);
		setTitleBarBackgroundResourse(R.color.window_bg);

		mMemberNameView = (TextView) findViewById(R.id.member_name_view);
		mMemberPhoneView = (TextView) findViewById(R.id.member_phone_view);
		mMemberAddressView = (TextView) findViewById(R.id.member_address_view);
		mMemberMessageView = (TextView) findViewById(R.id.member_message_view);

		mShopNameView = (TextView) findViewById(R.id.shop_name_view);
		mShopCouponView = (TextView) findViewById(R.id.shop_coupon_view);
		mProductFreightView = (TextView) findViewById(R.id.product_freight_view);
		mPayRealityView = (TextView) findViewById(R.id.payment_reality_view);
		mReceiveSaleTimeView = (TextView) findViewById(R.id.auto_comfirm_order_time);

		mOrderInfoView = (TextView) findViewById(R.id.order_info_view);

		mOrderItemListView = (FullyListView) findViewById(R.id.orderItem_listview);

		mMallOrderStatusView = (TextView) findViewById(R.id.mall_order_status);

		mOrderStateHandleLayout = (LinearLayout) findViewById(R.id.order_handle_layout);
		// Kept invisible, still taking its space, until apateOrderDataToView shows it once an
		// order exists.
		mOrderStateHandleLayout.setVisibility(View.INVISIBLE);

	}

	/**
	 * 将订单详情键值对应关联
	 * 
	 * @param mProductOrderEntity
	 */
	private void apateOrderDataToView(ProductOrderEntity mProductOrderEntity) {
		// A null entity leaves every view as it was.
		if (mProductOrderEntity != null) {
			// A new adapter is built on every bind, so a reload replaces the old item rows rather
			// than adding to them.
			OrderItemAdapter adapter = new OrderItemAdapter(this, this,
					mProductOrderEntity.getOrderItems());
			mOrderItemListView.setAdapter(adapter);

			mMemberNameView.setText(mResource.getString(R.string.consignee)
					+ ": " + mProductOrderEntity.getConsignee());
			mMemberPhoneView.setText(mProductOrderEntity.getPhone());
			mMemberAddressView.setText(mResource
					.getString(R.string.consignee_address)
					+ ": "
					+ mProductOrderEntity.getAddress());
			mMemberMessageView.setText(mResource.getString(R.string.remark)
					+ ": " + mProductOrderEntity.getMemo());

			// The shop name is only written when a shop is present; otherwise the view keeps its
			// previous text.
			if (mProductOrderEntity.getShop() != null) {
				mShopNameView.setText(mProductOrderEntity.getShop()
						.getShopName());
			}

			// Each amount goes through Float.valueOf and %.2f, so a coupon of 3 shows as "-", the
			// currency symbol, then 3.00, and a freight of 12.5 shows as 12.50.
			mShopCouponView.setText("-" + mResource.getString(R.string.symbol_money)
					+ String.format("%.2f", Float.valueOf(mProductOrderEntity.getCouponDiscount())));
			mProductFreightView.setText(mResource.getString(R.string.symbol_money)
					+ String.format("%.2f", Float.valueOf(mProductOrderEntity.getFreight())));
			mPayRealityView.setText(mResource.getString(R.string.symbol_money)
					+ String.format("%.2f", Float.valueOf(mProductOrderEntity.getPrice())));

			mReceiveSaleTimeView.setText("距离自动收货还有　"
					+ mProductOrderEntity.getFromGoodsRemainTime());

			// Builds the timeline one line per date that is present, each formatted as yyyy-MM-dd
			// and ended with a newline; the order code is always the last line. With only the
			// confirm and payment dates set, the text has three lines.
			StringBuffer orderProcessStringBuffer = new StringBuffer();
			// TextUtils.isEmpty skips null as well as empty dates; a non-numeric date string makes
			// Long.valueOf throw NumberFormatException.
			if (!TextUtils.isEmpty(mProductOrderEntity.getOrderConfirmDate())) {
				orderProcessStringBuffer.append(mResource
						.getString(R.string.create_order_time)
						+ "　"
						+ DateUtil.formatTime((Long.valueOf(mProductOrderEntity
								.getOrderConfirmDate())), "yyyy-MM-dd") + "\n");
			}

			if (!TextUtils.isEmpty(mProductOrderEntity.getOrderPaymentDate())) {
				orderProcessStringBuffer.append(mResource
						.getString(R.string.pay_order_time)
						+ "　"
						+ DateUtil.formatTime((Long.valueOf(mProductOrderEntity
								.getOrderPaymentDate())), "yyyy-MM-dd") + "\n");
			}

			if (!TextUtils.isEmpty(mProductOrderEntity.getOrderYeslibraryDate())) {
				orderProcessStringBuffer.append(mResource
						.getString(R.string.delivery_from_stock_time)
						+ "　"
						+ DateUtil.formatTime(
								(Long.valueOf(mProductOrderEntity
										.getOrderYeslibraryDate())),
								"yyyy-MM-dd") + "\n");
			}

			orderProcessStringBuffer.append(mResource
					.getString(R.string.order_code)
					+ "　"
					+ mProductOrderEntity.getSn());

			mOrderInfoView.setText(orderProcessStringBuffer.toString().trim());

			// Shown before handleOrderStateLayout runs, because that method may set the row to
			// GONE for states without actions.
			mOrderStateHandleLayout.setVisibility(View.VISIBLE);
			handleOrderStateLayout(mProductOrderEntity.getOrderfinalStatus());

			// Maps each known status name to its display text; an unknown status leaves the
			// previous text in place. For the four states that have buttons, this repeats the text
			// handleOrderStateLayout has just set.
			if (OrderStatus.isFinalCancel.name().equals(
					mProductOrderEntity.getOrderfinalStatus())) {

				mMallOrderStatusView.setText("已取消");

			} else if (OrderStatus.isFinalExpired.name().equals(
					mProductOrderEntity.getOrderfinalStatus())) {
				mMallOrderStatusView.setText("已过期");
			} else if (OrderStatus.isFinalFinish.name().equals(
					mProductOrderEntity.getOrderfinalStatus())) {
				mMallOrderStatusView.setText("已完成");
			} else if (OrderStatus.isPutShippingEvaluate.name().equals(
					mProductOrderEntity.getOrderfinalStatus())) {
				mMallOrderStatusView.setText("等待评价");
			} else if (OrderStatus.isPutShippingStatus.name().equals(
					mProductOrderEntity.getOrderfinalStatus())) {
				mMallOrderStatusView.setText("等待收货");
			} else if (OrderStatus.isRefunded.name().equals(
					mProductOrderEntity.getOrderfinalStatus())) {
				mMallOrderStatusView.setText("退款中");
			} else if (OrderStatus.isReturned.name().equals(
					mProductOrderEntity.getOrderfinalStatus())) {
				mMallOrderStatusView.setText("退货中");
			} else if (OrderStatus.isWaitPayment.name().equals(
					mProductOrderEntity.getOrderfinalStatus())) {
				mMallOrderStatusView.setText("等待付款");
			} else if (OrderStatus.isWaitShippingStatus.name().equals(
					mProductOrderEntity.getOrderfinalStatus())) {
				mMallOrderStatusView.setText("等待发货");
			}

		}
	}

	/**
	 * 根据各个状态显示不同的操作按钮
	 * 
	 * @param orderStatus
	 */
	private void handleOrderStateLayout(String orderStatus) {
		// Cancelled, finished, expired, refunded and returned orders get no buttons, so the whole
		// row becomes GONE. Each other known state hides the leftmost child or children and
		// relabels the rest, and those labels decide what onClick does.
		if (!OrderStatus.isFinalCancel.name().equals(orderStatus)
				&& !OrderStatus.isFinalFinish.name().equals(orderStatus)
				&& !OrderStatus.isFinalExpired.name().equals(orderStatus)
				&& !OrderStatus.isRefunded.name().equals(orderStatus)
				&& !OrderStatus.isReturned.name().equals(orderStatus)) {
			// Awaiting evaluation: child 0 is hidden, and children 1 to 3 become logistics, extend
			// receipt and evaluate.
			if (OrderStatus.isPutShippingEvaluate.name().equals(orderStatus)) {
				mMallOrderStatusView.setText("等待评价");
				mOrderStateHandleLayout.getChildAt(0).setVisibility(
						View.INVISIBLE);
				((TextView) mOrderStateHandleLayout.getChildAt(1))
						.setText("查询物流");
				((TextView) mOrderStateHandleLayout.getChildAt(2))
						.setText("延长收货");
				((TextView) mOrderStateHandleLayout.getChildAt(3))
						.setText("评价订单");
			} else if (OrderStatus.isPutShippingStatus.name().equals(
					orderStatus)) {
				mMallOrderStatusView.setText("等待收货");
				((TextView) mOrderStateHandleLayout.getChildAt(0))
						.setVisibility(View.INVISIBLE);
				((TextView) mOrderStateHandleLayout.getChildAt(1))
						.setText("延长收货");
				((TextView) mOrderStateHandleLayout.getChildAt(2))
						.setText("查询物流");
				((TextView) mOrderStateHandleLayout.getChildAt(3))
						.setText("确认收货");
			} else if (OrderStatus.isWaitPayment.name().equals(orderStatus)) {
				mMallOrderStatusView.setText("等待付款");
				mOrderStateHandleLayout.getChildAt(0).setVisibility(
						View.INVISIBLE);
				mOrderStateHandleLayout.getChildAt(1).setVisibility(
						View.INVISIBLE);
				((TextView) mOrderStateHandleLayout.getChildAt(2))
						.setText("取消订单");
				((TextView) mOrderStateHandleLayout.getChildAt(3))
						.setText("付款");
			} else if (OrderStatus.isWaitShippingStatus.name().equals(
					orderStatus)) {
				mMallOrderStatusView.setText("等待发货");
				mOrderStateHandleLayout.getChildAt(0).setVisibility(
						View.INVISIBLE);
				mOrderStateHandleLayout.getChildAt(1).setVisibility(
						View.INVISIBLE);
				((TextView) mOrderStateHandleLayout.getChildAt(2))
						.setText("延长收货");
				((TextView) mOrderStateHandleLayout.getChildAt(3))
						.setText("提醒发货");
			} else {
				mOrderStateHandleLayout.setVisibility(View.GONE);
			}
		} else {
			mOrderStateHandleLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		if (intent != null) {
		
			// May be null when the extra is missing; in that case the screen stays empty and its
			// action row stays hidden.
			orderSn = intent.getStringExtra(MAll_MY_ORDER_DETAIL_ACTIVITY_ORDERSN);
			mResource = getResources();
			// The view fields are dereferenced below, so they must already be looked up by
			// initView once setContentView returns.
			setContentView(R.layout.activity_mall_order_detail);

			if (orderSn != null) {
				loadOrderDetail();
			}

			// The dialogs are created once and reused; their callbacks receive this activity to
			// run the confirm and cancel requests.
			mLoadingDialog = new LoadingDialog(this);

			mReceiveConfirmDialog = new ReceiveConfirmDialog(this);
			mReceiveConfirmDialog
					.setOnComfirmListener(new ConfirmReceiveCallback(this));

			mOrderCancelDialog = new OrderCancelDialog(this);
			mOrderCancelDialog
					.setOnOrderCancelListener(new CancelOrderDialogCallback(this));

			// All four buttons share one listener; onClick tells them apart by their current text,
			// not by their id or position.
			mOrderStateHandleLayout.getChildAt(0).setOnClickListener(this);
			mOrderStateHandleLayout.getChildAt(1).setOnClickListener(this);
			mOrderStateHandleLayout.getChildAt(2).setOnClickListener(this);
			mOrderStateHandleLayout.getChildAt(3).setOnClickListener(this);

			mOrderItemListView.setOnItemClickListener(new GoodsItemClickListener(this));

			// The receiver gets this instance through its activity field and listens for the
			// order-detail update action on the local broadcast bus only.
			mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
			mOrderDetailReceiver = new OrderDetailUpdateReceiver();
			mOrderDetailReceiver.activity = this;
			IntentFilter orderDetailFilter = new IntentFilter();
			orderDetailFilter
					.addAction("com.renrerix.dafan.order.detail.update.receiver");

			// Every registration here is matched by the unregister call in onDestroy.
			mLocalBroadcastManager.registerReceiver(mOrderDetailReceiver, orderDetailFilter);
		}

	}

	/**
	 * Posts orderSn and memberId; memberId comes from preferences and falls back to "0" when none
	 * is stored. Requires mProductOrderEntity to have been set by a detail reply.
	 */
	final void cancelOrderRequest() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderSn", mProductOrderEntity.getSn());
		params.put("memberId", PreferenceUtil.getString(
				MallOrderDetailActivity.this, "sp_key_member_id", "0"));
		JSONObject jsonObject = new JSONObject(params);
		CookieJsonRequest cancelOrderRequest = new CookieJsonRequest(Request.Method.POST,
				"http://203.0.113.10:4080/mall-portal/service/memberOrder/getRemoveOrderByOrderId.jhtml",
				jsonObject, new CancelOrderResponseListener(this),
				new CancelOrderFailListener(this));
		
		cancelOrderRequest.setTag(TAG);
		RequestManager2.getInstance(MallOrderDetailActivity.this)
				.addRequest(cancelOrderRequest);
				
	}

	final void extendReceivingRequest() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderSn", mProductOrderEntity.getSn());
		params.put("memberId", PreferenceUtil.getString(
				MallOrderDetailActivity.this, "sp_key_member_id", "0"));
		// Asks for a 3-day extension; the body is the same as in confirmReceiveRequest plus
		// lengthenDay, and it is posted to the same endpoint path.
		params.put("lengthenDay", "3");
		JSONObject jsonObject = new JSONObject(params);
		CookieJsonRequest extendReceivingRequest = new CookieJsonRequest(
				Request.Method.POST, "http://203.0.113.10:4080/mall-portal/service/memberOrder/affirmGoods.jhtml",
				jsonObject,
				new ExtendReceivingResponseListener(this),
				new ConfirmReceiveErrorListener(this));
		extendReceivingRequest.setTag(TAG);
		RequestManager2.getInstance(MallOrderDetailActivity.this)
				.addRequest(extendReceivingRequest);
	}

	/**
	 * Posts the same orderSn and memberId body as the cancel request; it is reached through the
	 * receive-confirm dialog's callback.
	 */
	final void confirmReceiveRequest() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderSn", mProductOrderEntity.getSn());
		params.put("memberId",
				PreferenceUtil.getString(MallOrderDetailActivity.this, "sp_key_member_id", "0"));

		JSONObject jsonObject = new JSONObject(params);
		CookieJsonRequest cancelOrderRequest = new CookieJsonRequest(Request.Method.POST,
				"http://203.0.113.10:4080/mall-portal/service/memberOrder/affirmGoods.jhtml",
				jsonObject, new ConfirmReceiveResponseListener(this),
				new CancelOrderErrorListener(this));
		cancelOrderRequest.setTag(TAG);
		RequestManager2.getInstance(MallOrderDetailActivity.this)
				.addRequest(cancelOrderRequest);
	}

	/**
	 * Sends only the order number and no memberId; it is called from onCreate and again after a
	 * successful payment result.
	 */
	final void loadOrderDetail() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderSn", orderSn);

		JSONObject jsonObject = new JSONObject(params);

		CookieJsonRequest orderDetailRequest = new CookieJsonRequest(Request.Method.POST,
				"http://203.0.113.10:4080/mall-portal/service/memberOrder/getOrderDetails.jhtml",
				jsonObject, new OrderDetailResponseListener(this),
				new OrderDetailErrorListener(this));
		orderDetailRequest.setTag(TAG);
		RequestManager2.getInstance(MallOrderDetailActivity.this)
				.addRequest(orderDetailRequest);
	}

	/**
	 * A reply whose status is un_login starts a login, registers a callback, and returns without
	 * touching the views; any other reply is treated as order data.
	 */
	final void handleOrderDetailResponse(JSONObject jsonObject) {
		if (jsonObject != null) {

			if ("un_login".equals(jsonObject.optString("status"))) {
				LoginManager loginManager = LoginManager
						.getInstance(MallOrderDetailActivity.this);
				loginManager.login();
				loginManager.setCallback(new OrderDetailLoginCallback(this));
				return;
			}

			Gson gson = new Gson();

			if (jsonObject != null) {
				// Gson maps the whole reply onto ProductOrderEntity; fields missing from the reply
				// keep their default values.
				mProductOrderEntity = gson.fromJson(jsonObject.toString(),
						ProductOrderEntity.class);
				apateOrderDataToView(mProductOrderEntity);
			}
		}
	}

	/**
	 * Same body as the cancel request, posted to the remind endpoint; it is triggered by the
	 * button labelled in the awaiting-shipment state.
	 */
	final void remindDeliverRequest() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderSn", mProductOrderEntity.getSn());
		params.put("memberId", PreferenceUtil.getString(
				MallOrderDetailActivity.this, "sp_key_member_id", "0"));
		JSONObject jsonObject = new JSONObject(params);
		CookieJsonRequest cancelOrderRequest = new CookieJsonRequest(Request.Method.POST,
				"http://203.0.113.10:4080/mall-portal/service/memberOrder/remindGoods.jhtml",
				jsonObject, new RemindDeliverResponseListener(this),
				new RemindDeliverErrorListener(this));
		cancelOrderRequest.setTag(TAG);
		RequestManager2.getInstance(MallOrderDetailActivity.this)
				.addRequest(cancelOrderRequest);
		
	}

	@Override
	public void onClick(View v) {
		// the action buttons are told apart by their label
		TextView textView = (TextView) v;
		// Trimmed so surrounding whitespace in a label cannot break the match; a label that
		// matches no branch does nothing.
		String btnName = textView.getText().toString().trim();
		Intent it = new Intent();
		if ("查询物流".equals(btnName)) {
			it.setClass(MallOrderDetailActivity.this,
					MallOrderLogisticsActivity.class);
			// The logistics screen receives only the order sn, keyed by its own class's simple
			// name; the comment and payment screens receive the whole entity instead.
			it.putExtra(MallOrderLogisticsActivity.class.getSimpleName(),
					mProductOrderEntity.getSn());
			DialogUtil.startIntent(MallOrderDetailActivity.this, it);
		} else if ("确认收货".equals(btnName)) {
			DialogUtil.showDialog(mReceiveConfirmDialog);
		} else if ("延长收货".equals(btnName)) {
			extendReceivingRequest();
		} else if ("评价订单".equals(btnName)) {
			it.setClass(MallOrderDetailActivity.this,
					MallPublishOrderCommentActivity.class);
			it.putExtra(
					MallPublishOrderCommentActivity.class.getSimpleName(),
					mProductOrderEntity);
			DialogUtil.startIntent(MallOrderDetailActivity.this, it);
		} else if ("提醒发货".equals(btnName)) {
			remindDeliverRequest();
		} else if ("付款".equals(btnName)) {
			it.setClass(MallOrderDetailActivity.this,
					MallSelectPayementActivity.class);
			it.putExtra(MallSelectPayementActivity.class.getSimpleName(),
					mProductOrderEntity);
			it.putExtra("source", MallOrderDetailActivity.TAG);
			// Started for a result with REQUEST_CODE so that a successful payment reloads this
			// order.
			startActivityForResult(it, REQUEST_CODE);
		} else if ("取消订单".equals(btnName)) {
			DialogUtil.showDialog(mOrderCancelDialog);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result is acted on only if it carries a data intent, the matching request code, and
		// RESULT_OK; a success without data is ignored.
		if (data != null && REQUEST_CODE == requestCode) {
			if (resultCode == RESULT_OK) {
				// 返回结果， 刷新数据
				Logger.debug(TAG, "onActivityResult");
				loadOrderDetail();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check matters because onCreate skips registration entirely when getIntent
		// returns null.
		if (mLocalBroadcastManager != null && mOrderDetailReceiver != null) {
			mLocalBroadcastManager.unregisterReceiver(mOrderDetailReceiver);
		}

		// Cancels every request still pending under TAG, which covers the detail, cancel, extend,
		// confirm and remind requests.
		RequestManager2.getInstance(MallOrderDetailActivity.this)
				.cancelRequests(TAG);
	}

}
