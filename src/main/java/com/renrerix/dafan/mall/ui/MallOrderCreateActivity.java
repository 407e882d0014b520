/*
 * Confirms an order built from cart entries grouped by shop, submits it, and starts an Alipay
 * payment. onCreate reads the cart groups from the intent, totals their prices and builds the list
 * with an address header and a coupon footer. Each onResume fetches the receiver address and
 * coupons. On confirm, one request per shop is assembled and posted together. A successful reply
 * yields order numbers and a payable total, which are sent to a payment endpoint. The returned
 * payment serial and amount are then signed and passed to Alipay on a background thread. The
 * shared loading dialog is shown on create and on confirm, and dismissed when a reply is handled.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.mall.CouponEntity;
import com.renrerix.dafan.bean.mall.OrderItem;
import com.renrerix.dafan.bean.mall.OrderSubmitRequest;
import com.renrerix.dafan.bean.mall.cart.CartEntity;
import com.renrerix.dafan.bean.mall.order.MemberOrderList;
import com.renrerix.dafan.dialog.CouponCodeDialog;
import com.renrerix.dafan.dialog.LoadingDialog;
import com.renrerix.dafan.mall.AlipayHelper;
import com.renrerix.dafan.mall.bean.ReceiverAddress;
import com.renrerix.dafan.mall.widget.views.KeyboardStateListener;
import com.renrerix.dafan.mall.widget.views.ResizeLayout;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.PreferenceUtil;
import com.renrerix.dafan.util.ToastUtil;
import com.renrerix.dafan.util.UrlConfig;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class MallOrderCreateActivity extends BaseActivity implements View.OnClickListener,AbsListView.OnScrollListener,KeyboardStateListener{
	
	/**
	 * Intent extra key under which the caller must put a parcelable ArrayList of CartEntity;
	 * onCreate adds it straight into cartEntities.
	 */
	public static final String MALL_ORDER_DETAIL_ACTIVITY_PRODUCTORDERS = "MallOrderDetailActivity.productorders";
	
	private MallOrderShopAdapter mMallOrderDetailGroupAdapter;
	//购物清单信息
	private ArrayList<CartEntity> cartEntities = new ArrayList<CartEntity>();
	
	/**
	 * Coupons from the last order-info reply; it is cleared before each refill so repeated
	 * onResume loads never duplicate entries.
	 */
	private ArrayList<CouponEntity> mCouponCodesList = new ArrayList<CouponEntity>();

	private ListView mMallGoodsOrderGroupListView;
	
	private View mMallGoodsOrderDetailHeader;
	
	private View mMallGoodsOrderDetailFooter;

	/**
	 * 商品清单ids
	 */
	private ArrayList<String> productIds = new ArrayList<String>();

	// 接收地址view
	private TextView receiverName;
	private TextView receiverAddress;
	private TextView receiverPhone;
	TextView mCouponCodesView;
	TextView totalMoneyView;

	private ReceiverAddress mReceiver;
	private View orderCreateFooter;
	/**
	 * Memo text per shop group, keyed by the group's index in cartEntities. onCreate seeds "" for
	 * every index, so postProductOrderRequest finds an entry for each order.
	 */
	private String orderItemsIds;
	//备注
	HashMap<Integer, String> memoMap =new HashMap<Integer, String>();
	
	LoadingDialog mLoadingDialog;
	private RadioButton mPaymentCheckButton;
	private CouponCodeDialog mCouponCodeDialog;
	
	private String mOrderSn;
	
	/**
	 * Sent as the coupon id on every per-shop order built by collectProductOrderData.
	 */
	String mCouponCodeId;
	
	/** 订单总金额 */
	float orderTotalMoney;
	
	/**
	 * Only the footer label changes; the coupon dialog itself opens only when the list is
	 * non-empty (see onClick).
	 */
	private void adapteCouponCodeView() {
		if (mCouponCodesList.isEmpty()) {
			mCouponCodesView.setText("暂无优惠劵使用");
		} else {
			mCouponCodesView.setText("选择优惠劵");
		}
		
	}



	/**
	 * A null receiver leaves the header untouched. A receiver with an empty id shows the "no
	 * address" block, and any other receiver shows name, area plus address, and phone.
	 */
	private void adapteReceiverAddress(ReceiverAddress receiver){
		if (receiver != null) {
			receiverName = (TextView)mMallGoodsOrderDetailHeader.findViewById(R.id.user_name);
			receiverAddress = (TextView)mMallGoodsOrderDetailHeader.findViewById(R.id.user_contect_address);
			receiverPhone = (TextView)mMallGoodsOrderDetailHeader.findViewById(R.id.user_contect_info);
			if (receiver.getId().isEmpty()) {
				mMallGoodsOrderDetailHeader.findViewById(R.id.no_receiver_address).setVisibility(View.VISIBLE);
				mMallGoodsOrderDetailHeader.findViewById(R.id.hava_receiver_address).setVisibility(View.GONE);
			}else {
				mMallGoodsOrderDetailHeader.findViewById(R.id.no_receiver_address).setVisibility(View.GONE);
				mMallGoodsOrderDetailHeader.findViewById(R.id.hava_receiver_address).setVisibility(View.VISIBLE);
				receiverName.setText(receiver.getConsignee());
				receiverAddress.setText(receiver.getAreaName()+receiver.getAddress());
				receiverPhone.setText(receiver.getPhone());
				mMallOrderDetailGroupAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Adds price times quantity over the group's items in float, e.g. items at 12.5 x 2 and 3 x 1
	 * give 28.0. A null entity or null item list yields 0.
	 */
	private float calculateCartEntity(CartEntity entity){
		float totalMoney = 0;
		if (entity!=null&&entity.getCartItem() != null) {
			for (int i = 0; i < entity.getCartItem().size(); i++) {
				float productPrice = Float.valueOf(entity.getCartItem().get(i).getProduct().getPrice());//单件商品价格
				float totalPerPayPrice = productPrice * Float.valueOf(entity.getCartItem().get(i).getQuantity());//小计
				totalMoney = totalMoney+ totalPerPayPrice;
			}
		}
		return totalMoney;
	}
	/**
	 * 组装 提交请求的json文件
	 * @return 订单的json字符串
	 */
	private String collectProductOrderData(CartEntity cartEntity,ReceiverAddress receiver) {
		OrderSubmitRequest orderSubmitRequest = new OrderSubmitRequest();
		orderSubmitRequest.setMemberId(PreferenceUtil.getString(
				MallOrderCreateActivity.this, "sp_key_member_id", "1"));
		StringBuilder cartItemIds = new StringBuilder();
		for (int i = 0; i < cartEntity.getCartItem().size(); i++) {
			cartItemIds.append(cartEntity.getCartItem().get(i).getId()==null?"":cartEntity.getCartItem().get(i).getId());
			if (i<(cartEntity.getCartItem().size()-1)) {
				
				cartItemIds .append(",");
			}
		}
		
		orderSubmitRequest.setCartItemIds(""+cartItemIds.toString().trim());
		orderSubmitRequest.setCouponCodeId(mCouponCodeId);
		orderSubmitRequest.setInvoiceContent("发票");
		orderSubmitRequest.setInvoiceTitle("发票title");
		orderSubmitRequest.setInvoiceType("general");
		orderSubmitRequest.setRemark("");
		orderSubmitRequest.setOffsetAmount("0");
		
		ArrayList<OrderItem> orderItems=new ArrayList<OrderItem>();
		
		for(int k=0;k<cartEntity.getCartItem().size();k++){
			OrderItem item = new OrderItem(new OrderSubmitRequest());
			item.setProductId(cartEntity.getCartItem().get(k).getProduct().getId());//商品id
			item.setQuantity(cartEntity.getCartItem().get(k).getQuantity());
			orderItems.add(item);
		}
		orderSubmitRequest.setOrderItems(orderItems);
		orderSubmitRequest.setPaymentMethodId("1");
		orderSubmitRequest.setShippingMethodId("1");
		orderSubmitRequest.setShopId(cartEntity.getShop().getId());
		if (receiver != null) {
			orderSubmitRequest.setReceiverId(receiver.getId());
			orderSubmitRequest.setZipCode(receiver
					.getZipCode());
			orderSubmitRequest.setPhone(receiver
					.getPhone());
		}
		Gson gson = new Gson();
		String json =gson.toJson(orderSubmitRequest);
		return json;
	}

	@Override
	protected void initView() {
		setTitleBarHeading("订单确认");
		mMallGoodsOrderGroupListView = (ListView) findViewById(R.id.mall_goods_order_listview);
		mMallGoodsOrderDetailHeader = getLayoutInflater().inflate(R.layout.view_mall_order_detail_header, null);
		mMallGoodsOrderDetailFooter = getLayoutInflater().inflate(R.layout.view_mall_order_detail_footer, null);
		mCouponCodesView = (TextView)mMallGoodsOrderDetailFooter.findViewById(R.id.couponCodes_view);
		totalMoneyView = (TextView)findViewById(R.id.total_money);
		mPaymentCheckButton = (RadioButton)mMallGoodsOrderDetailFooter.findViewById(R.id.alipay_button);
		orderCreateFooter = findViewById(R.id.order_create_footer);
	}

	@Override
	public void onClick(View view) {
		// One intent is created up front and reused by the two cases that open the address list.
		Intent intent = new Intent();
		switch (view.getId()) {
		case R.id.mall_increase_receive_address:
			intent.setClass(this, MallReceiveAddressListActivity.class);
			startActivity(intent);
			break;
		case R.id.mall_order_ensure:
			// Submission needs a receiver with a non-empty id and the Alipay option checked;
			// otherwise a toast asks for the missing one and no request is made.
			if(mReceiver != null && !mReceiver.getId().isEmpty()){
				if (mPaymentCheckButton.isChecked()) {
					DialogUtil.showDialog(mLoadingDialog);
					postProductOrderRequest();
				}else {
					ToastUtil.showToast(this, "选择支付方式");
				}
			}else {
				ToastUtil.showToast(this, "添加收货地址");
			}
			
			break;
		case R.id.more:
			intent.setClass(this, MallReceiveAddressListActivity.class);
			startActivity(intent);
			break;
		case R.id.counpon_code_more:
			if (!mCouponCodesList.isEmpty()) {
				DialogUtil.showDialog(mCouponCodeDialog);
			}
			break;
		default:
			break;
		}
		
	}

	
	/**
	 * An un_login status starts a login and registers a listener that receives this activity. On
	 * success, order serials are joined with "_" and amountPayable values are summed, e.g. serials
	 * A1, B2 with 10.5 and 20 become "A1_B2" and "30.5". A cart-update broadcast is sent before
	 * the payment request. Any other status dismisses the loading dialog with a failure toast.
	 */
	final void handlePostOrderResponse(JSONObject data){
		if (data != null) {
			if ("un_login".equals(data.optString("status"))){
				LoginManager loginManager = LoginManager.getInstance(this);
				loginManager.login();
				loginManager.setCallback(new PostOrderLoginListener(this));
			}
			else if ("success".equals(data.optString("status"))){
				Logger.debug(TAG, data.toString());
				ToastUtil.showToast(this, "订单提交成功");
				DialogUtil.dismissDialog(mLoadingDialog);
				JSONArray json_content = data.optJSONArray("content");
				StringBuilder orderSns = new StringBuilder();
				float totalPrice = 0;
				for (int i = 0; i < json_content.length(); i++) {
					JSONObject json_sns = json_content.optJSONObject(i);
					orderSns.append(json_sns.optString("sn"));
					if (i<json_content.length()-1) {
						orderSns.append("_");
					}
					if (!json_sns.optString("amountPayable").isEmpty()) {
						totalPrice = totalPrice + Float.valueOf(json_sns.optString("amountPayable"));
					}
				}
				LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.renrerix.dafan.mall_cart_update_receiver"));
				//请求支付订单
				orderPaymentRequest(orderSns.toString(),""+(totalPrice));
			}else {
				ToastUtil.showToast(this, "上传订单失败");
				DialogUtil.dismissDialog(mLoadingDialog);
			}
		}		
	}

	
	/**
	 * Each cart group is turned into JSON by collectProductOrderData and parsed back into an
	 * OrderSubmitRequest. The list index therefore matches the cartEntities index, which is what
	 * the memo loop relies on.
	 */
	final void postProductOrderRequest(){
			Gson gson = new Gson();
			ArrayList<OrderSubmitRequest> list = new ArrayList<OrderSubmitRequest>();
			for (int i = 0; i < cartEntities.size(); i++) {
				OrderSubmitRequest entity = gson.fromJson(collectProductOrderData(cartEntities.get(i),mReceiver), OrderSubmitRequest.class);
				list.add(entity);
			}
			MemberOrderList memberOrderList = new MemberOrderList();
			// Unlike collectProductOrderData, the member id here falls back to "0".
			memberOrderList.setMemberId(PreferenceUtil.getString(
					MallOrderCreateActivity.this, "sp_key_member_id", "0"));
			memberOrderList.setOrderList(list);
			
			for (int i = 0; i < cartEntities.size(); i++) {
				memberOrderList.getOrderList().get(i).setMemo(memoMap.get(i));
			}
			
			String json = gson.toJson(memberOrderList);
			CookieJsonRequest postOrderRequest = new CookieJsonRequest(Request.Method.POST,
					"http://203.0.113.10:4080/shop-portal/service/order/add_order.jhtml",json, new PostOrderResponseListener(this), new PostOrderErrorListener(this));
			postOrderRequest.setTag(TAG);
			RequestManager2.getInstance(this).addRequest(postOrderRequest);
		
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The loading dialog is shown before the layout exists and stays up until an order-info
		// reply with status success is handled.
		mLoadingDialog = new LoadingDialog(this);
		
		DialogUtil.showDialog(mLoadingDialog);
		
		Intent intent = getIntent();
		
		// cartEntities must be filled before the adapter is created on the next lines, because the
		// adapter receives this same list.
		cartEntities.addAll(intent
				.getParcelableArrayListExtra(MALL_ORDER_DETAIL_ACTIVITY_PRODUCTORDERS));
		setContentView(R.layout.activity_mall_order_create);
		
		mCouponCodeDialog =new CouponCodeDialog(this);
		
		ResizeLayout mainContainer =(ResizeLayout) findViewById(R.id.layout_order_create_parent);
		
		mainContainer.setOnKeyboardStateChangedListener(this);
		
		
		mMallOrderDetailGroupAdapter = new MallOrderShopAdapter(this,this,cartEntities);
		
		// Header and footer are added before setAdapter, as ListView requires on releases before
		// KitKat.
		mMallGoodsOrderGroupListView.addHeaderView(mMallGoodsOrderDetailHeader);//头部 地址
		
		mMallGoodsOrderGroupListView.addFooterView(mMallGoodsOrderDetailFooter);//优惠劵view
		
		mMallGoodsOrderGroupListView.setAdapter(mMallOrderDetailGroupAdapter);
		
		mMallGoodsOrderDetailHeader.findViewById(R.id.mall_increase_receive_address).setOnClickListener(this);
		
		findViewById(R.id.mall_order_ensure).setOnClickListener(this);
		
		mMallGoodsOrderDetailHeader.findViewById(R.id.more).setOnClickListener(this);
		
		mMallGoodsOrderDetailFooter.findViewById(R.id.counpon_code_more).setOnClickListener(this);
		
		// The total is shown with two decimals, e.g. groups of 25.0 and 12.3 display as
		// "总计：￥37.30".
		for (int i = 0; i < cartEntities.size(); i++) {
			orderTotalMoney = orderTotalMoney + calculateCartEntity(cartEntities.get(i));
		}
		totalMoneyView.setText("总计："+"￥"+ String.format("%.2f", orderTotalMoney));
		// productIds collects every product across all groups for the order-info URL, and memoMap
		// is seeded with one empty memo per group.
		for (int i = 0; i < cartEntities.size(); i++) {
			CartEntity entity = cartEntities.get(i);
			int size = entity.getCartItem().size();
			for (int j = 0; j < size; j++) {
				productIds.add(entity.getCartItem().get(j).getProduct().getId());//第*个购物商清单的ID
			}
			memoMap.put(i, "");
		}
		
		mCouponCodeDialog.setOrderPrice(orderTotalMoney);
		
		mCouponCodeDialog.setOnSelectCouponCodeListener(new CouponSelectedListener(this));
	}
	
	/**
	 * Amount is the float sum from handlePostOrderResponse as text, and orderSn may hold several
	 * serials joined by "_". Method is fixed at "1".
	 */
	private void orderPaymentRequest(String orderSn,String amount){
		HashMap<String,String> params = new HashMap<String, String>();
		params.put("orderSn", orderSn);
		params.put("memberId", PreferenceUtil.getString(this,"sp_key_member_id", ""));
		params.put("amount", amount);
		params.put("method","1");
		JSONObject data = new JSONObject(params);
		CookieJsonRequest orderPaymentRequest = new CookieJsonRequest(Request.Method.POST,"http://203.0.113.10:4080/shop-portal/service/memberOrder/getPaymentOrderByOrderSn.jhtml",data, new OrderPayResponseListener(this), new OrderCreateErrorListener(this));
		orderPaymentRequest.setTag(TAG);
		RequestManager2.getInstance(this).addRequest(orderPaymentRequest);
	}
	
	/**
	 * The returned amount is trimmed and rounded to two places half-up, e.g. "12.345" becomes
	 * "12.35". The payment serial is used as order info, subject and price arguments to pay. The
	 * loading dialog is dismissed whether or not success is "1".
	 */
	final void handleOrderPayResponse(JSONObject data){
		if (data != null){
			if ("1".equals(data.optString("success"))) {
				String paymentSn = data.optString("paymentSn");
				pay(paymentSn, paymentSn, new BigDecimal(data.optString("amount").trim()).setScale(2, RoundingMode.HALF_UP).toPlainString(), paymentSn);
				
			}else {
				ToastUtil.showToast(this, "支付失败");
			}
			DialogUtil.dismissDialog(mLoadingDialog);
		}
	}
	
	
	final void loadOrderInfoData() {
		CookieJsonRequest orderinfoRequest = new CookieJsonRequest(
				Request.Method.GET, UrlConfig.orderListUrl(
						PreferenceUtil.getString(this,
								"sp_key_member_id", "0"), productIds),
				new OrderInfoResponseListener(this), new OrderInfoErrorListener(this));
		orderinfoRequest.setTag(TAG);
		RequestManager2.getInstance(this).addRequest(orderinfoRequest);
	}

	/**
	 * The un_login and success checks are separate ifs, not an else chain. On success the coupon
	 * list is replaced, the receiver parsed, and the header, footer and coupon dialog updated. If
	 * content is missing, only the dialog is dismissed.
	 */
	final void handleOrderInfoResponse(JSONObject data) {
		if (data != null) {
			if ("un_login".equals(data.optString("status"))){
				LoginManager loginManager = LoginManager.getInstance(this);
				loginManager.login();
				loginManager.setCallback(new OrderCreateLoginListener(this));
			}
			if ("success".equals(data.optString("status"))){
				DialogUtil.dismissDialog(mLoadingDialog);
				JSONObject json_content = data.optJSONObject("content");
				if (json_content != null) {
					Gson gson = new Gson();
					Type type_couponCodes = new CouponListTypeToken(this).getType();
					
					mCouponCodesList.clear();
					mCouponCodesList.addAll(gson.fromJson(json_content.optJSONArray("couponCodes").toString(), type_couponCodes));
					
					mReceiver = gson.fromJson(json_content.optJSONObject("receiver").toString(), ReceiverAddress.class);
					
					adapteReceiverAddress(mReceiver);
					
					adapteCouponCodeView();
					
					mCouponCodeDialog.setCouponCodeList(mCouponCodesList);
				}
					 
			}
		}
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
		// Any scroll callback hides the soft keyboard, for example one opened while typing a memo.
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken() , InputMethodManager.HIDE_NOT_ALWAYS); //隐藏键盘
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
	
	
    /**
     * Reloading on every resume refreshes the receiver after the user returns from the address
     * list opened by onClick.
     */
    @Override
	protected void onResume() {
		super.onResume();
		loadOrderInfoData();
	}



	/** 支付宝相关 **/

    public void check(View v) {
    	// The Alipay check runs on a new thread and receives this activity.
    	AlipayCheckRunnable rd = new AlipayCheckRunnable(this);
        Thread authThread = new Thread(rd);
        authThread.start();
    }
    
	/**
	 * The order string is signed, and only the signature is URL-encoded. The quoted sign and the
	 * sign type are appended to form payInfo. If UTF-8 encoding fails, the raw signature is used.
	 * Payment runs on a separate thread.
	 */
	public void pay(final String orderInfo, String subject, String body, String price)
    {	
	        // 订单
	        String orderInfoStr = AlipayHelper.getOrderInfo(orderInfo, subject, body, price);

	        // 对订单做签名
	        String sign = AlipayHelper.sign(orderInfoStr);
	        try {
	            // 仅需对sign 做URL编码
	            sign = URLEncoder.encode(sign, "UTF-8");
	        } catch (UnsupportedEncodingException e) {
	            e.printStackTrace();
	        }

	        // 完整的符合支付宝参数规范的订单信息
	        final String payInfo = orderInfoStr + "&sign=\"" + sign + "\"&"
	                + AlipayHelper.getSignType();

	        AlipayPayRunnable rd = new AlipayPayRunnable(this,payInfo);
	        Thread payThread = new Thread(rd);
	        payThread.start();
    }

	/**
	 * Handler created with this activity; the pay and check runnables are also given the activity.
	 */
	Handler mHandler = new PayResultHandler(this);

	
	@Override
	public void onKeyboardStateChanged(int state) {
		switch (state) {
		case -3:
			orderCreateFooter.setVisibility(View.GONE);
			break;
		case -2:
			orderCreateFooter.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}



}
