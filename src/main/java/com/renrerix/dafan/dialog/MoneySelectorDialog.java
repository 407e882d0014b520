/*
 * A bottom-anchored dialog with two wheels for a price range, a minimum and a maximum. Both wheels
 * show the same list of 100 values, running from 50 to 5000 in steps of 50. Each wheel gets its
 * own adapter plus changing and scrolling listener objects built with this dialog. The ensure
 * button reports the package-visible currentMinPrice and currentMaxPrice to the listener, then
 * dismisses.
 */
package com.renrerix.dafan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.common.widgets.views.WheelView;

import java.util.ArrayList;

public class MoneySelectorDialog extends Dialog implements View.OnClickListener {

	WheelView mMaximumPrice;
	WheelView mMinimumPrice;
	TextView mMaxPriceText;
	TextView mMinPriceText;
	YearWheelAdapter mMaxTextAdapter;
	YearWheelAdapter mMinTextAdapter;

	private OnMoneyRangeSelectedListener onMoneyListener;
	/**
	 * The defaults match the wheels' starting rows: index 99 of the list holds "5000" and index 0
	 * holds "50".
	 */
	String currentMaxPrice = "5000";
	String currentMinPrice = "50";
	private int maxTextSize = 24;
	private int minTextSize = 14;
	private ArrayList<String> list = new ArrayList();

	public MoneySelectorDialog(Context context) {
		super(context, R.style.dialog_bg_transparency);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the ensure button is wired to this handler, so other ids do nothing.
		case R.id.ensure:
			if (onMoneyListener != null) {
				onMoneyListener.onMoneyRangeSelected(currentMinPrice, currentMaxPrice);
			}
			dismiss();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_price);
		// i runs from 1 to 100, giving "50", "100", and so on up to "5000".
		for (int i = 1; i <= 100; i++) {
			list.add(i * 50 + "");
		}
		// The max adapter gets list.size() - 1 (99) and the min adapter gets 0, matching the
		// current items set on the wheels below.
		mMaxTextAdapter = new YearWheelAdapter(this, getContext(), list, list.size() - 1, maxTextSize, minTextSize);
		mMinTextAdapter = new YearWheelAdapter(this, getContext(), list, 0, maxTextSize, minTextSize);
		this.setTextviewSize(mMaxTextAdapter.getItemText(0).toString(), mMaxTextAdapter);
		setTextviewSize(mMinTextAdapter.getItemText(0).toString(), mMinTextAdapter);
		setCanceledOnTouchOutside(true);
		Window window = getWindow();
		Display display = window.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.BOTTOM);
		// Bottom gravity plus full display width places the dialog as a strip along the bottom
		// edge of the screen.
		lp.width = display.getWidth();
		window.setAttributes(lp);
		window.setWindowAnimations(R.style.photo_albums_style);

		mMinimumPrice = (WheelView) findViewById(R.id.minprice_wheelView);
		// Each wheel shows five rows. The min wheel starts on "50" and the max wheel on "5000".
		mMinimumPrice.setVisibleItems(5);
		mMinimumPrice.setCurrentItem(0);
		mMaximumPrice = (WheelView) findViewById(R.id.maxprice_wheelView);
		mMaximumPrice.setVisibleItems(5);
		mMaximumPrice.setCurrentItem(list.size() - 1);

		mMaxPriceText = (TextView) findViewById(R.id.maxprice);
		mMinPriceText = (TextView) findViewById(R.id.minprice);
		mMinimumPrice.setViewAdapter(mMinTextAdapter);
		mMaximumPrice.setViewAdapter(mMaxTextAdapter);

		// The listeners are added after the adapters and starting items are set, so those setup
		// calls reach no listener.
		mMinimumPrice.addChangingListener(new MinMoneyWheelChangedListener(this));
		mMinimumPrice.addScrollingListener(new MinMoneyWheelScrollListener(this));
		mMaximumPrice.addChangingListener(new MaxMoneyWheelChangedListener(this));
		mMaximumPrice.addScrollingListener(new MaxMoneyWheelScrollListener(this));
		findViewById(R.id.ensure).setOnClickListener(this);
	}

	public void setOnMoneyListener(OnMoneyRangeSelectedListener onMoneyListener) {
		this.onMoneyListener = onMoneyListener;
	}

	/**
	 * Matches by text, not by position. Every text view the adapter returns whose text equals str
	 * gets maxTextSize (24), and all the others get minTextSize (14).
	 */
	public void setTextviewSize(String str,
			YearWheelAdapter yearWheelAdapter) {
		ArrayList<View> arrayList = yearWheelAdapter.getTextViews();
		int size = arrayList.size();
		for (int i = 0; i < size; i++) {
			TextView textvew = (TextView) arrayList.get(i);
			if (str.equals(textvew.getText().toString())) {
				textvew.setTextSize(maxTextSize);
			} else {
				textvew.setTextSize(minTextSize);
			}

		}
	}

}
