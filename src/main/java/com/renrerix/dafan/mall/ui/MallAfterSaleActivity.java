/*
 * Collects an after-sale request for an order and posts it to the server. The caller passes the
 * order items and the order number as extras. The user picks a type with the radio group, writes a
 * cause and adds up to MAX_POST_IMAGE photos from PhotoAlbumsActivity, which come back through
 * onActivityResult as thumbnails. The confirm button shows the loading dialog and posts the first
 * order item; handleApplyRefunResponse closes the dialog, reports the outcome or starts a login.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.mall.order.OrderItemsEntity;
import com.renrerix.dafan.common.album.PhotoAlbumsActivity;
import com.renrerix.dafan.common.album.PhotoUpImageItem;
import com.renrerix.dafan.dialog.LoadingDialog;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.PreferenceUtil;
import com.renrerix.dafan.util.ToastUtil;
import com.renrerix.dafan.view.FullyListView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * @Description:商品售后服务的界面
 */
public class MallAfterSaleActivity extends BaseActivity implements
		OnClickListener {

	/**
	 * Extra keys the caller must use: the parcelable list of order items and the order number
	 * string.
	 */
	public static final String MALL_AFTER_SALE_ACTIVITY_ORDERLIST = "MallAfterSaleActivity.orderList";
	public static final String MALL_AFTER_SALE_ACTIVITY_ORDERSN = "MallAfterSaleActivity.OrderSn";
	ArrayList<OrderItemsEntity> mOrderItemsEntityList = new ArrayList<OrderItemsEntity>();
	private TextView mApplyAfterSaleButton;
	private EditText mAfterSaleEditText;

	private ImageView mPostImageView;
	private RadioGroup mAfaterSaleRadioGroup;
	/**
	 * Photo cap: the album is told how many slots remain, and the add button is hidden once this
	 * many photos are selected.
	 */
	private static final int MAX_POST_IMAGE = 3;
	private LinearLayout mPhotoLayout;
	private Resources mResource;

	private FullyListView mFullyListView;

	private ArrayList<PhotoUpImageItem> mPhotoSelectList = new ArrayList<PhotoUpImageItem>();
	private static final String APPLY_REFUND = "1";
	private static final String APPLY_SALES = "2";
	String applyState;
	private String mOrderSn;

	LoadingDialog mLoadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mResource = getResources();
		Intent intent = getIntent();
		ArrayList<OrderItemsEntity> list = intent
				.getParcelableArrayListExtra(MALL_AFTER_SALE_ACTIVITY_ORDERLIST);
		// The list extra is required: if it is absent, getParcelableArrayListExtra returns null
		// and addAll throws.
		mOrderItemsEntityList.addAll(list);
		mOrderSn = intent.getStringExtra(MALL_AFTER_SALE_ACTIVITY_ORDERSN);

		setContentView(R.layout.activity_mall_after_sale);

		mLoadingDialog = new LoadingDialog(MallAfterSaleActivity.this);
		// These calls dereference views assigned in initView, so initView must have run before
		// this point.
		mPostImageView.setOnClickListener(this);
		mApplyAfterSaleButton.setOnClickListener(this);
		AfterSaleAdapter adapter = new AfterSaleAdapter(this,
				MallAfterSaleActivity.this, mOrderItemsEntityList);
		mFullyListView.setAdapter(adapter);

		mAfaterSaleRadioGroup
				.setOnCheckedChangeListener(new MallAfterSaleRadioListener(
						MallAfterSaleActivity.this));
	}

	@Override
	protected void initView() {
		setTitleBarHeading("售后服务");
		mFullyListView = (FullyListView) findViewById(R.id.fullyListView);
		mAfaterSaleRadioGroup = (RadioGroup) findViewById(R.id.afater_sale_type_radioGroup);
		mAfterSaleEditText = (EditText) findViewById(R.id.problem_edittext);

		mPostImageView = (ImageView) findViewById(R.id.post_photo_image);
		mPhotoLayout = (LinearLayout) findViewById(R.id.photo_post_image);

		mApplyAfterSaleButton = (TextView) findViewById(R.id.comfirm_button);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result carrying data is handled; requestCode and resultCode are not checked. The
		// album sends its selection as a list, the camera its one photo alone.
		if (null != data) {
			ArrayList<PhotoUpImageItem> list = data
					.getParcelableArrayListExtra("PhotoAlbumsActivity");
			if (list == null) {
				list = new ArrayList<PhotoUpImageItem>();
				list.add((PhotoUpImageItem) data.getParcelableExtra("PhotoAlbumsActivity"));
			}
			mPhotoSelectList.addAll(list);
			// Appends one square thumbnail per newly returned photo; earlier thumbnails stay, so
			// the row matches mPhotoSelectList.
			for (int i = 0; i < list.size(); i++) {
				ImageView time = new ImageView(this);
				time.setLayoutParams(new ViewGroup.LayoutParams(
						mResource
								.getDimensionPixelOffset(R.dimen.image_height_small),
						mResource
								.getDimensionPixelOffset(R.dimen.image_height_small)));
				time.setScaleType(ScaleType.FIT_CENTER);
				// Glide decodes each image at 100x100 pixels, whatever the view's size, and
				// FIT_CENTER scales the result into the square view.
				Glide.with(MallAfterSaleActivity.this)
						.load(list.get(i).getPath()).override(100, 100).into(time);
				mPhotoLayout.addView(time);
			}
			// Example: with 2 photos kept and 1 more returned, the total reaches 3 and the add
			// button disappears. A return that passes the cap still adds every photo.
			if (MAX_POST_IMAGE <= mPhotoSelectList.size()) {
				mPostImageView.setVisibility(View.GONE);
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.post_photo_image:
			Intent intent = new Intent(MallAfterSaleActivity.this,
					PhotoAlbumsActivity.class);
			// Remaining slots, for example 3 minus 1 already chosen gives 2; the album receives
			// the count under the same key it uses for its result.
			int imageSize = MAX_POST_IMAGE - mPhotoSelectList.size();
			intent.putExtra("PhotoAlbumsActivity", imageSize);
			startActivityForResult(intent, 1);
			break;

		case R.id.comfirm_button:
			DialogUtil.showDialog(mLoadingDialog);
			// Only the first order item is submitted, even when several were passed in; an empty
			// list makes get(0) throw.
			postRefundRequest(mOrderItemsEntityList.get(0));
			break;
		}
	}

	final void postRefundRequest(OrderItemsEntity entity) {
		// The body holds the order number, the item's id, quantity and product sn, the stored
		// member id (an empty string if none is saved), the trimmed cause text and applyState.
		HashMap<String, Object> paras = new HashMap<String, Object>();
		paras.put("orderSn", mOrderSn);
		paras.put("orderItemId", entity.getId());
		paras.put("memberId",
				PreferenceUtil.getString(MallAfterSaleActivity.this, "sp_key_member_id", ""));
		paras.put("cause", mAfterSaleEditText.getText().toString().trim());
		paras.put("state", applyState);
		paras.put("quantity", entity.getQuantity());
		paras.put("sn", entity.getProduct().getSn());

		JSONObject jsonObject = new JSONObject(paras);
		CookieJsonRequest postRefundRequest = new CookieJsonRequest(Request.Method.POST,
				"http://203.0.113.10:4080/ipang8-portal/service/memberOrder/applyRefund.jhtml",
				jsonObject, new AfterSaleApplyResponseListener(MallAfterSaleActivity.this),
				new AfterSaleErrorListener(MallAfterSaleActivity.this));
		// The tag lets onDestroy cancel this request if the screen closes before a reply arrives.
		postRefundRequest.setTag(TAG);
		RequestManager2.getInstance(MallAfterSaleActivity.this).addRequest(postRefundRequest);

	}

	/**
	 * A status of "un_login" starts a login and keeps the dialog up. A success flag of "1" closes
	 * the dialog with a confirmation toast, and any other reply closes it with a failure toast. A
	 * null reply changes nothing and leaves the dialog open.
	 */
	final void handleApplyRefunResponse(JSONObject jsonObject) {
		if (null != jsonObject) {
			if ("un_login".equals(jsonObject.optString("status"))) {
				LoginManager loginManager = LoginManager
						.getInstance(MallAfterSaleActivity.this);
				loginManager.login();
				loginManager.setCallback(new AfterSaleLoginListener(
						MallAfterSaleActivity.this));

			}

			if ("1".equals(jsonObject.optString("success"))) {
				DialogUtil.dismissDialog(mLoadingDialog);
				ToastUtil.showToast(MallAfterSaleActivity.this, "申请已经提交");
			} else if (!"un_login".equals(jsonObject.optString("status"))) {
				DialogUtil.dismissDialog(mLoadingDialog);
				ToastUtil.showToast(MallAfterSaleActivity.this, "申请提交失败");
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		RequestManager2.getInstance(this).cancelRequests(TAG);
	}

}
