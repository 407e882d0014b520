/*
 * Main sport screen: a ViewPager of 100 placeholder calorie records paged by two arrow buttons, a
 * title showing the current month and day, and two title bar popups. On creation it first pushes
 * UserInformationActivity when a stored flag calls for user details. Tapping the heading opens the
 * full-width calorie popup built by initPopupWindow, and the right button opens
 * ShowPlanMenuListener's plan drop-down. Several fields are package-visible, and the listener
 * classes in this package read them.
 */
package com.renrerix.dafan.sport.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.CalorieRecord;
import com.renrerix.dafan.sport.adapter.CaloriePagerAdapter;
import com.renrerix.dafan.sport.adapter.HistogramListAdapter;
import com.renrerix.dafan.util.DensityUtil;
import com.renrerix.dafan.util.PreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class SportActivity extends BaseActivity {

	/**
	 * Created on the first initPopupWindow call and reused after that; DismissPopupListener closes
	 * it, and onDestroy dismisses it.
	 */
	PopupWindow popupWindow;
	ViewPager mCalorieConsumeView;
	private ImageButton mForwardButton;
	private ImageButton mBackwardButton;
	int mCalorieConsumeViewHeight;

	private ArrayList<CalorieRecord> mCalorieList = new ArrayList<CalorieRecord>();
	private int mTitleBarHeight;
	private RelativeLayout mViewCalorieContainer;

	private void initPerfectData() {
		new PopupWindow().update();
	}

	/**
	 * The window is created and sized only while null, taking the full parent width and 310 dp
	 * converted to pixels. The back button and a Gallery of 100 fresh records starting at item 10
	 * are wired on the view inflated in this call.
	 */
	final void initPopupWindow() {
		View view = getLayoutInflater().inflate( R.layout.view_calorie_intake_and_consume, null);
		if (popupWindow == null) {
			popupWindow = new PopupWindow();
			popupWindow.setContentView(view);
			popupWindow.setWidth(LayoutParams.MATCH_PARENT);
			popupWindow.setHeight(DensityUtil.dip2px(this, 310.0F));
		}

		popupWindow.showAsDropDown(getTitleBar());
		view.findViewById(R.id.back).setOnClickListener(new DismissPopupListener(this));
		ArrayList<CalorieRecord> calorieList = new ArrayList<CalorieRecord>();
		for (int i = 0; i < 100; i++) {
			calorieList.add(new CalorieRecord());
		}
		Gallery list = (Gallery) view.findViewById(R.id.histogramList);
		list.setAdapter(new HistogramListAdapter(this, calorieList));
		list.setSelection(10);

	}

	private void perfectUserInformation() {
		startActivity(new Intent(this, UserInformationActivity.class));
	}

	@Override
	protected void initView() {
		mCalorieConsumeView = (ViewPager) findViewById(R.id.calorie_viewpager);
		mForwardButton = (ImageButton) findViewById(R.id.forward_button);
		mBackwardButton = (ImageButton) findViewById(R.id.backward_button);
		// The pattern gives a two-digit month and day, each followed by its character; for
		// example, month 3, day 5 formats as "03月05日", using the default locale.
		SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
		setTitleBarHeading(sdf.format(System.currentTimeMillis()));
		setTitleBarHeadingDrawable(R.drawable.more);
		setTitleBarRightButtonText(R.string.slimming_plan);
		setTitleBarRightButtonClick(new ShowPlanMenuListener(this));
		setTitleBarHeadingClick(new PopupWindowClickListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sport);
		// true is passed as the fallback value for this key.
		boolean needPerfectInfo = PreferenceUtil.getBoolean(this, "sp_key_is_user_slimming_information", true);
		if (needPerfectInfo) {
			perfectUserInformation();
		}
		for (int i = 0; i < 100; i++) {
			mCalorieList.add(new CalorieRecord());
		}
		CaloriePagerAdapter adapter = new CaloriePagerAdapter(this, mCalorieList);
		mCalorieConsumeView.setAdapter(adapter);
		CalorieViewPagerClickListener listener = new CalorieViewPagerClickListener(this);
		mForwardButton.setOnClickListener(listener);
		mBackwardButton.setOnClickListener(listener);
		mCalorieConsumeView.getViewTreeObserver().addOnGlobalLayoutListener(new SportCalorieLayoutListener(this));
		mTitleBarHeight = getTitleBarHeight();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check covers the case where the popup was never opened; dismissing it keeps its
		// window from outliving the activity.
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}
}
