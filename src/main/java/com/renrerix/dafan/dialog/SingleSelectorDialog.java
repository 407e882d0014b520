/*
 * A bottom-sheet dialog with one wheel for picking from a caller-supplied list of strings. The
 * type code set through setType, such as HEIGHT or AGE, is passed back unchanged with the choice.
 * The layout and wheel are bound in the constructor, so setData can run before the dialog is
 * shown; onCreate only places the window and attaches listeners. Confirm reports the type, the
 * wheel's current index and mCurrentText, then dismisses.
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
import com.renrerix.dafan.common.widgets.adapters.ArrayWheelAdapter;
import com.renrerix.dafan.common.widgets.views.WheelView;

import java.util.ArrayList;

public class SingleSelectorDialog extends Dialog implements View.OnClickListener {
	/**
	 * These codes are only echoed back to the listener; nothing in this class branches on them.
	 */
	public static final int HEIGHT = 1001;
	public static final int WEIGHT = 1002;
	public static final int WAISE = 1003;
	public static final int HIPLINE = 1004;
	public static final int AGE = 1005;
	public static final int COINS = 1006;
	ArrayList<String> mData = new ArrayList<>();
	private int type;
	private OnSingleSelectedListener onSingleSelectorListener;

	String mCurrentText;
	private WheelView mWheelView;
	SingleSelectorWheelAdapter mSingleSelectorTextAdapter;
	private int maxTextSize = 24;
	private int minTextSize = 14;

	/**
	 * The content view and wheel are bound here rather than in onCreate, so setData can be called
	 * right after construction.
	 */
	public SingleSelectorDialog(Context context) {
		super(context, R.style.dialog_bg_transparency);
		setContentView(R.layout.dialog_user_info);
		mWheelView = (WheelView) findViewById(R.id.wheelView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ensure:
			if (onSingleSelectorListener != null) {
				onSingleSelectorListener.onSingleSelected(type, mWheelView.getCurrentItem(), mCurrentText);
			}
			dismiss();
			break;
		// Cancel only closes the dialog; the listener is not called.
		case R.id.cancel:
			dismiss();
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		Display display = window.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.BOTTOM);
		lp.width = display.getWidth();
		window.setAttributes(lp);
		window.setWindowAnimations(R.style.photo_albums_style);
		mWheelView.addChangingListener(new SingleSelectorWheelChangedListener(this));
		mWheelView.addScrollingListener(new SingleSelectorWheelScrollListener(this));
		findViewById(R.id.ensure).setOnClickListener(this);
		findViewById(R.id.cancel).setOnClickListener(this);
	}

	public void setData(ArrayList<String> data) {
		// An empty list is ignored, leaving the earlier data, adapter and text unchanged. The
		// items are copied into mData, so later edits to the argument do not reach it.
		if (!data.isEmpty()) {
			mData.clear();
			mData.addAll(data);
			// Until a wheel listener updates it, mCurrentText holds the item the wheel starts on.
			mCurrentText = mData.get(mData.size() / 5);
			// Each non-empty call builds a new adapter and replaces the previous one on the wheel.
			mSingleSelectorTextAdapter = new SingleSelectorWheelAdapter(this, getContext(), mData, 0, maxTextSize,
					minTextSize);
			mWheelView.setViewAdapter(mSingleSelectorTextAdapter);
			// The starting index is size / 5 in integer division: 10 items start at index 2, and 3
			// items start at index 0.
			mWheelView.setCurrentItem(mData.size() / 5);
			// Looks the starting text up in data, which holds the same items as mData right after
			// the copy.
			setTextviewSize(data.get(mData.size() / 5), mSingleSelectorTextAdapter);
		}

	}

	public void setOnSingleSelectorListener(OnSingleSelectedListener onSingleSelectorListener) {
		this.onSingleSelectorListener = onSingleSelectorListener;
	}

	/**
	 * Matches by text, so when the list contains duplicate values every matching view gets
	 * maxTextSize and all the rest get minTextSize.
	 */
	public void setTextviewSize(String str, ArrayWheelAdapter yearWheel) {
		ArrayList<View> arrayList = yearWheel.getTextViews();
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

	public void setType(int type) {
		this.type = type;
	}

}
