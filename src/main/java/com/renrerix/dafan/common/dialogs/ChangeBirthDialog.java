package com.renrerix.dafan.common.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.renrerix.dafan.R;
import com.renrerix.dafan.common.widgets.adapter.WheelAdapter;
import com.renrerix.dafan.common.widgets.views.OnWheelChangedListener;
import com.renrerix.dafan.common.widgets.views.WheelView;

import java.util.Calendar;

/**
 * Bottom-sheet birthday picker: year, month and day wheels, the day wheel holding the days of the
 * picked month. Confirm hands the date to the listener.
 */
public class ChangeBirthDialog extends Dialog implements View.OnClickListener, OnWheelChangedListener {

	private static final int FIRST_YEAR = 1900;

	private WheelView mYearWheel;
	private WheelView mMonthWheel;
	private WheelView mDayWheel;
	private DateSelectListener mBirthdayListener;
	private int mYear = 1990;
	/** 0 to 11, as Calendar counts months. */
	private int mMonth;
	private int mDay = 1;

	public ChangeBirthDialog(Context context) {
		super(context, R.style.dialog_bg_transparency);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_myinfo_changebirth);
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.BOTTOM);
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);
		window.setWindowAnimations(R.style.photo_albums_style);
		setCanceledOnTouchOutside(true);
		mYearWheel = (WheelView) findViewById(R.id.wv_birth_year);
		mMonthWheel = (WheelView) findViewById(R.id.wv_birth_month);
		mDayWheel = (WheelView) findViewById(R.id.wv_birth_day);
		mYearWheel.setViewAdapter(new WheelAdapter<String>(getContext(), numbers(FIRST_YEAR,
				Calendar.getInstance().get(Calendar.YEAR))));
		mMonthWheel.setViewAdapter(new WheelAdapter<String>(getContext(), numbers(1, 12)));
		showDate(mDay);
		mYearWheel.addChangingListener(this);
		mMonthWheel.addChangingListener(this);
		mDayWheel.addChangingListener(this);
		findViewById(R.id.btn_myinfo_sure).setOnClickListener(this);
	}

	/** The numbers from first to last, two digits at least. */
	private static String[] numbers(int first, int last) {
		String[] numbers = new String[last - first + 1];
		for (int i = 0; i < numbers.length; i++) {
			numbers[i] = String.format("%02d", first + i);
		}
		return numbers;
	}

	/**
	 * Puts mYear and mMonth on their wheels, fills the day wheel with that month's days and puts
	 * day (or the month's last day) on it.
	 */
	private void showDate(int day) {
		mYearWheel.setCurrentItem(mYear - FIRST_YEAR);
		mMonthWheel.setCurrentItem(mMonth);
		Calendar calendar = Calendar.getInstance();
		calendar.set(mYear, mMonth, 1);
		mDayWheel.setViewAdapter(new WheelAdapter<String>(getContext(),
				numbers(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))));
		mDayWheel.setCurrentItem(day - 1);
		mDay = mDayWheel.getCurrentItem() + 1;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (wheel == mDayWheel) {
			mDay = newValue + 1;
		} else {
			mYear = mYearWheel.getCurrentItem() + FIRST_YEAR;
			mMonth = mMonthWheel.getCurrentItem();
			showDate(mDay);
		}
	}

	@Override
	public void onClick(View v) {
		if (mBirthdayListener != null) {
			mBirthdayListener.onDateSelected(String.valueOf(mYear), String.format("%02d", mMonth + 1),
					String.format("%02d", mDay));
		}
		dismiss();
	}

	public void setBirthdayListener(DateSelectListener listener) {
		mBirthdayListener = listener;
	}

	/** The date to show, the month counted from 0 as Calendar does. */
	public void setDate(int year, int month, int day) {
		mYear = year;
		mMonth = month;
		mDay = day;
		if (mYearWheel != null) {
			showDate(day);
		}
	}
}
