/*
 * Shows coupons in a ListView inside a transparent-background dialog that closes on an outside
 * touch. The adapter and the row-click listener are built in onCreate around the list held here.
 * setCouponCodeList can run before or after that point, because it only refills the list and
 * notifies the adapter if one exists yet.
 */
package com.renrerix.dafan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.bean.mall.CouponEntity;

import java.util.ArrayList;

public class CouponCodeDialog extends Dialog {

	/**
	 * Refilled in place and never reassigned; the same object is the one given to the adapter in
	 * onCreate.
	 */
	ArrayList<CouponEntity> mCounponList = new ArrayList<>();
	private CouponCodeAdapter mCouponCodeAdapter;
	private ListView mListView;
	float orderPrice;

	OnCouponSelectedListener onSelectCouponCodeListener;

	public CouponCodeDialog(Context context) {
		super(context, R.style.dialog_bg_transparency);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_coupon_code);
		mListView = (ListView) findViewById(R.id.coupon_code_listview);
		setCanceledOnTouchOutside(true);
		mCouponCodeAdapter = new CouponCodeAdapter(this, getContext(), mCounponList);
		mListView.setAdapter(mCouponCodeAdapter);
		mListView.setOnItemClickListener(new CouponCodeItemClickListener(this));
	}

	public void setCouponCodeList(ArrayList<CouponEntity> couponCodeList) {
		mCounponList.clear();
		mCounponList.addAll(couponCodeList);
		// The adapter exists only after onCreate. Before the first show the list is just filled,
		// and onCreate later builds the adapter from it.
		if (mCouponCodeAdapter != null) {
			mCouponCodeAdapter.notifyDataSetChanged();
		}
	}

	public void setOnSelectCouponCodeListener(OnCouponSelectedListener onSelectCouponCodeListener) {
		this.onSelectCouponCodeListener = onSelectCouponCodeListener;
	}

	public void setOrderPrice(float orderPrice) {
		this.orderPrice = orderPrice;
	}

}
