/*
 * Posts a score and a text comment for one product of an order. onCreate reads the order item and
 * order number from the intent, fills the product icon, name and price, and wires the rating radio
 * group, the submit button and a text watcher. A submit passes validateProductComment, then
 * postProductCommentRequest sends the member, product, score, text and device IP. A success
 * broadcasts both the comment-update and order-list-update actions and closes the screen.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.mall.order.OrderItemsEntity;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.IpAddressUtils;
import com.renrerix.dafan.util.PreferenceUtil;
import com.renrerix.dafan.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 ** 发表产品评论
 */
public class MallPublishProductCommentActivity extends BaseActivity implements View.OnClickListener{

	private RadioGroup mCommentRatingRadioGroup;
	
	private ImageView mProductIcon;
	
	private TextView mProductName;
	
	private TextView mProductPrice;
	
	private EditText mProductCommentView;
	
	TextView mInputTipView;
	
	public static final String MALL_PUBLISH_PRODUCT_COMMENT_ACTIVITY_ITEMTITY = "MallPublishProductCommentActivity_itemEntity";
	
	public static final String MALL_PUBLISH_PRODUCT_COMMENT_ACTIVITY_ORDERSN = "MallPublishProductCommentActivity_orderSn";
	
	private OrderItemsEntity mOrderItemsEntity;
	
	private Resources mResource;
	
	private String orderSn;
	
	private LocalBroadcastManager mLocalBroadcastManager;
	
	/**
	 * -1 means no score has been chosen; validateProductComment rejects it, and
	 * MallPublishProductCommentRatingListener is given this activity to change it.
	 */
	int score = -1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		mOrderItemsEntity = intent.getParcelableExtra(MALL_PUBLISH_PRODUCT_COMMENT_ACTIVITY_ITEMTITY);
		orderSn = intent.getStringExtra(MALL_PUBLISH_PRODUCT_COMMENT_ACTIVITY_ORDERSN);
		// Without an order item the screen gets no layout or listeners, and mLocalBroadcastManager
		// stays null.
		if (mOrderItemsEntity != null) {
			setContentView(R.layout.activity_mall_publish_product_comment);
			mResource = getResources();
			adapteDataToView();
			mCommentRatingRadioGroup.setOnCheckedChangeListener(new MallPublishProductCommentRatingListener(this));
			findViewById(R.id.submit_comment_button).setOnClickListener(this);
			// textWatcher is set by its field initializer when the object is built, so it is not
			// null here.
			mProductCommentView.addTextChangedListener(textWatcher);
			mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
		}
	}

	@Override
	protected void initView() {
		setTitleBarHeading("发表评论");
		mCommentRatingRadioGroup = (RadioGroup) findViewById(R.id.comment_rate_radioGroup);
		mProductIcon = (ImageView) findViewById(R.id.product_icon);
		mProductName = (TextView) findViewById(R.id.product_name);
		mProductPrice = (TextView) findViewById(R.id.product_price);
		mProductCommentView = (EditText) findViewById(R.id.product_comment_view);
		mInputTipView = (TextView) findViewById(R.id.input_tip_view);
	}

	private void adapteDataToView() {
		if (mOrderItemsEntity.getProduct() != null) {
			// The image path is appended to a fixed host, and ic_launcher is shown if loading
			// fails.
			Glide.with(this)
					.load("http://203.0.113.10:4080" + mOrderItemsEntity.getProduct().getImage()).error(R.drawable.ic_launcher)
					.into(mProductIcon);
			mProductName.setText(mOrderItemsEntity.getProduct().getName());
			// The price string is parsed as a float and formatted to two decimals after the
			// currency symbol, for example "12.5" becomes "12.50".
			mProductPrice.setText(mResource
					.getString(R.string.symbol_money) + String.format(
									"%.2f",
									Float.valueOf(mOrderItemsEntity
											.getProduct().getPrice()
											)));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_comment_button:
			if(validateProductComment()){
				postProductCommentRequest();
			}
			break;

		default:
			break;
		}
	}
	
	/**
	 * 输入描述文字变化
	 */
	TextWatcher textWatcher = new CommentTextWatcher(this);
	
	/***
	 ** 发表商品评论
	 */
	final void postProductCommentRequest() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderSn", orderSn);
		params.put("memberId", PreferenceUtil.getString(this, "sp_key_member_id", "0"));
		// Requires the item's product to be present; adapteDataToView checks it but this line does
		// not.
		params.put("productId", mOrderItemsEntity.getProduct().getId());
		params.put("score", score + "");
		params.put("content", mProductCommentView.getText().toString().trim());
		// Uses the local address lookup only when the first lookup returns an empty string.
		String ip = IpAddressUtils.getIpAddress(this);
		if(ip.isEmpty()){
			ip = IpAddressUtils.getLocalIpAddress();
		}
		params.put("ip", ip);
		// Every value is a string, and score is sent as its decimal text, for example "4".
		JSONObject jsonResidenceStry = new JSONObject(params);
		CookieJsonRequest jsonRequest = new CookieJsonRequest(
				Request.Method.POST, "http://203.0.113.10:4080/ipang8-portal/service/memberOrder/evaluateOrder.jhtml",
				jsonResidenceStry, new MallPublishProductCommentResponseListener(this),
				new MallPublishProductCommentErrorListener(this));
		jsonRequest.setTag(TAG);
		RequestManager2.getInstance(this).addRequest(jsonRequest);
	}
	
	/***
	 * 处理发表评论数据 *
	 * 
	 * @param ob
	 *            发表评论返回数据
	 */
	final void handleProductCommentResponse(JSONObject ob) {
		if (ob != null) {
			// Starts a login and then still checks success, so an un_login response just leaves
			// the screen open.
			if ("un_login".equals(ob.optString("status"))) {
				LoginManager loginManager = LoginManager
						.getInstance(this);
				loginManager.login();
				loginManager
						.setCallback(new MallPublishProductCommentLoginListener(this));
			}
			// 请求成功
			if ("1".equals(ob.optString("success"))) {
				// A failed response shows nothing and leaves the screen open for another try.
				ToastUtil.showToast(this, "提交成功");
				mLocalBroadcastManager.sendBroadcast(new Intent("com.qiumeng.ipang8.order.comment.update.receiver"));
				mLocalBroadcastManager.sendBroadcast(new Intent("com.renrerix.dafan.order.list.update.receiver"));
				finish();
			} 
		}
	}

	/**
	 ** 校验产品评价
	 */
	private boolean validateProductComment() {
		// Score is checked first; then a comment that is empty after trimming, such as only
		// spaces, is rejected.
		if(-1 == score){
			ToastUtil.showToast(this, "请选择评分");
		} else if (mProductCommentView.getText().toString().trim().isEmpty() && mProductCommentView.getText().toString().trim().length() <= 0){
			ToastUtil.showToast(this, "描述不能为空");
		} else {
			return true;
		}
		return false;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels outstanding requests tagged TAG so that no response is handled after the screen
		// is gone.
		RequestManager2.getInstance(this).cancelRequests(
				TAG);
	}
}
