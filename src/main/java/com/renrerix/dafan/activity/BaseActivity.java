/*
 * Base activity that wraps every content layout in a shared container inflated from activity_base,
 * which carries a title bar, and installs that container as the real content view. On API 19 and
 * up it adds a green view the height of the status bar to the decor view. On API 21 and up it then
 * clears the translucent flags again, lets content draw under both system bars and makes their
 * colors transparent. Each instance registers an exit receiver with the local broadcast manager in
 * onCreate and unregisters it in onDestroy, and reports pause and resume to Umeng analytics.
 * Subclasses call setContentView, which looks up the title bar views and then calls initView; the
 * title bar setters work only after that.
 */
package com.renrerix.dafan.activity;

import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ScreenUtil;
import com.renrerix.dafan.util.UrlConfig;
import com.umeng.analytics.MobclickAgent;

/** Activity基类 */
public class BaseActivity extends FragmentActivity {
	/**
	 * Static, so one value is shared by all subclasses; each onCreate overwrites it with the
	 * simple class name of the most recently created activity.
	 */
	public static String TAG = "";

	/**
	 * Null below API 19, because only onCreate's API 19 branch creates it.
	 */
	private TextView statusBar;

	/**
	 * Set by every setContentView and null before the first call, which is why several setters
	 * check it first.
	 */
	private View titleBar;

	private TextView titleBarRightButton;

	private ImageView titleBarBackButton;

	/**
	 * A new instance is created in every onCreate, with this activity as context.
	 */
	public UrlConfig globalProp;

	/**
	 * Set by the two-argument setContentView overloads so that setContentView(View) keeps the
	 * caller's background instead of window_bg; nothing here resets it to false.
	 */
	protected boolean isChangeWindowColor;

	private TextView titleBarHeading;

	private ImageView titleBarLeftButton;

	/**
	 * Holds the title bar and the caller's content as children and is what actually reaches the
	 * framework's setContentView.
	 */
	private LinearLayout wholeView;
	
	/**注册局部通知*/
	private LocalBroadcastManager mLocalBroadcastManager;
	/**
	 * Listens for the exit action from onCreate until onDestroy.
	 */
	private ExitBroadcastReceiver mExitReceiver;

	/**
	 * 初始化titleBar各控件
	 */
	private void initTitleBar() {
		// Needs titleBar to be looked up first, as setContentView does; with a null titleBar these
		// lookups throw.
		titleBarBackButton = (ImageView) titleBar
				.findViewById(R.id.title_bar_back);
		titleBarLeftButton = (ImageView) titleBar
				.findViewById(R.id.title_bar_leftbutton);
		titleBarRightButton = (TextView) titleBar
				.findViewById(R.id.title_bar_sub_heading);
		titleBarHeading = (TextView) titleBar
				.findViewById(R.id.title_bar_main_heading);

		// Only the back button gets a listener here; the other buttons get one only through the
		// setters below.
		titleBarBackButton.setOnClickListener(new BackClickListener(this));
	}

	private void setDefaultStatusBar() {
		statusBar = new TextView(this);
		// Fills the width, with a height taken from ScreenUtil's status bar height; the TextView
		// exists only to carry a background.
		LinearLayout.LayoutParams statBarParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil
						.getStatusBarHeight(this));

		statusBar.setBackgroundResource(R.color.green);
		statusBar.setLayoutParams(statBarParams);
		// Added to the decor view rather than to the content, so it stays outside whatever
		// setContentView installs later.
		ViewGroup decorViewGroup = (ViewGroup) getWindow().getDecorView();
		decorViewGroup.addView(statusBar);
	}

	public View getTitleBar() {
		return titleBar;
	}

	public int getTitleBarHeight() {
		// getHeight is the measured height, so this is 0 before the first layout pass and 0 before
		// setContentView.
		int height = 0;
		if (titleBar != null) {
			height = titleBar.getHeight();
		} else if (titleBar != null && View.GONE == titleBar.getVisibility()) {
			height = 0;
		}
		return height;
	}

	/**
	 * 在这个方法里add view
	 */
	protected void initView() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before any subclass code that runs after super.onCreate, so subclasses can use
		// globalProp and TAG right away.
		globalProp= new UrlConfig(this);
		TAG = getClass().getSimpleName();

		// Translucent status and navigation bars let the layout reach under the system bars, and
		// the green view then fills the status bar area.
		if (Build.VERSION.SDK_INT >= 19) {
			// SDK4.4以上使用透明状态栏和导航栏
			Window window = getWindow();
			window.setFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			setDefaultStatusBar();
		}

		// On API 21 and up this block runs after the one above: it clears the translucent flags
		// again and uses layout flags with transparent bar colors, so content still draws under
		// both bars while the green view stays in place.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			// 清除透明状态
			window.clearFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
							| WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			window.getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			// 状态栏颜色
			window.setStatusBarColor(Color.TRANSPARENT);
			// 导航栏颜色
			window.setNavigationBarColor(Color.TRANSPARENT);
		}
		
		/**局部的退出广播*/
    	mLocalBroadcastManager = LocalBroadcastManager
				.getInstance(this);
		// Every BaseActivity instance registers for the same action, so one local broadcast of it
		// reaches all open activities.
		mExitReceiver = new ExitBroadcastReceiver(this);
		IntentFilter exitFilter = new IntentFilter("com.renrerix.dafan.exit_app");
		mLocalBroadcastManager.registerReceiver(mExitReceiver, exitFilter);
	}
	
	@Override
	protected void onDestroy() {
		// Both fields are assigned together in onCreate; the check covers an onDestroy that
		// follows an incomplete onCreate.
		if(mExitReceiver != null && mLocalBroadcastManager != null){
			/**注销广播*/
			mLocalBroadcastManager.unregisterReceiver(mExitReceiver);
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// Umeng analytics gets a matching pause and resume for every activity built on this class.
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}

	/**
	 * 移除标题栏
	 */
	protected void removeTitleBar() {
		// Removes only the title bar; the content child stays in wholeView.
		if (titleBar != null)
			wholeView.removeView(titleBar);
	}

	@Override
	public void setContentView(int layoutResID) {
		// Inflates a fresh wrapper with no parent, so each call replaces both the previous wrapper
		// and the title bar references.
		wholeView = (LinearLayout) getLayoutInflater().inflate(
				R.layout.activity_base, null);
		titleBar = wholeView.findViewById(R.id.titlebar);

		View child = getLayoutInflater().inflate(layoutResID, null);
		// Content given by layout id always gets window_bg here, whatever isChangeWindowColor
		// holds.
		child.setBackgroundResource(R.color.window_bg);
		child.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		// Added after the title bar, so it comes after it in the wrapper's child order.
		wholeView.addView(child);

		// Order matters: the title bar views are looked up before the wrapper is installed, and
		// initView runs last, so subclass code can already find both title bar and content views.
		initTitleBar();
		super.setContentView(wholeView);
		initView();
	}

	public void setContentView(int resource, int backgroundColor) {
		isChangeWindowColor = true;
		// Inflates with no parent and passes through setContentView(View, int), so the given
		// background replaces window_bg.
		View view = getLayoutInflater().inflate(resource, null);
		setContentView(view, backgroundColor);
	}

	@Override
	public void setContentView(View view) {
		// Skipped once either two-argument overload has run; because the flag is never cleared,
		// later calls skip it too.
		if (!isChangeWindowColor) {
			view.setBackgroundResource(R.color.window_bg);
		}

		view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));

		wholeView = (LinearLayout) getLayoutInflater().inflate(
				R.layout.activity_base, null);
		titleBar = wholeView.findViewById(R.id.titlebar);
		wholeView.addView(view);

		initTitleBar();
		super.setContentView(wholeView);
		initView();
	}

	public void setContentView(View view, int backgroundColor) {
		isChangeWindowColor = true;
		// The value goes to setBackgroundResource, so it must be a resource id such as
		// R.color.green, not an ARGB value.
		view.setBackgroundResource(backgroundColor);
		setContentView(view);
	}

	/**
	 * statusBar exists only on API 19 and up. Below that, the call does nothing.
	 */
	public void setStatusBarColor(int color) {
		if (statusBar != null) {
			statusBar.setBackgroundColor(color);
		}
	}

	public void setStatusBarResource(int resource) {
		if (Build.VERSION.SDK_INT >= 19) {
			statusBar.setBackgroundResource(resource);
		}
	}

	public void setTitleBarBackgroundColor(int backgroundColor) {
		titleBar.setBackgroundColor(backgroundColor);
	}

	public void setTitleBarBackgroundResourse(int backgroundResourse) {
		titleBar.setBackgroundResource(backgroundResourse);
		// Only for window_bg: the same id is also set as the heading's right-hand drawable, and
		// the back arrow is tinted default_main_text with SRC_IN, which keeps the arrow's shape
		// and replaces its color.
		if (backgroundResourse == R.color.window_bg) {
			setTitleBarHeadingDrawable(backgroundResourse);
			titleBarBackButton.setColorFilter(getResources().getColor(
					R.color.default_main_text), PorterDuff.Mode.SRC_IN);
		}
	}

	public void setTitleBarHeading(int headingRes) {
		if (titleBar != null) {
			// Looks the heading up by id on every call instead of using titleBarHeading; does
			// nothing before setContentView.
			TextView tvHeading = (TextView) titleBar
					.findViewById(R.id.title_bar_main_heading);
			tvHeading.setText(headingRes);
		}
	}

	public void setTitleBarHeading(int headingRes, int colorRes) {
		if (titleBar != null) {
			TextView tvHeading = (TextView) titleBar
					.findViewById(R.id.title_bar_main_heading);
			// colorRes is a color resource id, resolved through getResources.
			tvHeading.setTextColor(getResources().getColor(colorRes));
			tvHeading.setText(headingRes);
		}
	}

	public void setTitleBarHeading(CharSequence headingStr) {
		if (titleBar != null) {
			TextView tvHeading = (TextView) titleBar
					.findViewById(R.id.title_bar_main_heading);
			tvHeading.setText(headingStr);
		}
	}

	protected void setTitleBarHeadingClick(OnClickListener listener) {
		if (titleBarLeftButton != null) {
			titleBarHeading.setOnClickListener(listener);
		}
	}

	public void setTitleBarHeadingDrawable(int drawableRes) {
		Drawable drawable = getResources().getDrawable(drawableRes);
		/// 这一步必须要做,否则不会显示.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		// Sets only the right-hand drawable, so any left, top or bottom drawables are cleared.
		titleBarHeading.setCompoundDrawables(null, null, drawable, null);
	}

	protected void setTitleBarLeftButtonClick(OnClickListener listener) {
		if (titleBarHeading != null) {
			titleBarLeftButton.setOnClickListener(listener);
		}
	}

	protected void setTitleBarLeftButtonColor(int color) {
		// MULTIPLY scales each channel of both icons by the color, so opaque white leaves them
		// unchanged and opaque black turns them black.
		titleBarLeftButton.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
		titleBarBackButton.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
	}

	protected void setTitleBarLeftButtonDrawable(int backButtonRes) {
		if (titleBarLeftButton != null) {
			// The back button is hidden so the left button takes its place; the left button's
			// click comes only from setTitleBarLeftButtonClick.
			titleBarBackButton.setVisibility(View.GONE);
			titleBarLeftButton.setImageResource(backButtonRes);
		}
	}

	protected void setTitleBarRightButtonClick(OnClickListener listener) {
		if (titleBarRightButton != null) {
			titleBarRightButton.setOnClickListener(listener);
		}
	}

	public void setTitleBarRightButtonDrawable(int drawableRes) {
		Drawable drawable = BaseActivity.this.getResources().getDrawable(
				drawableRes);
		/// 这一步必须要做,否则不会显示.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		// Sets only the left-hand drawable of the right button's text.
		titleBarRightButton.setCompoundDrawables(drawable, null, null, null);
	}

	public void setTitleBarRightButtonText(int rightButtonRes) {
		if (titleBar != null) {

			// The same view as titleBarRightButton, looked up again by id.
			TextView tvRightText = (TextView) titleBar
					.findViewById(R.id.title_bar_sub_heading);
			tvRightText.setText(rightButtonRes);
		}
	}

	public void setTitleBarRightButtonText(String rightButtonStr) {
		if (titleBar != null) {
			TextView tvRightText = (TextView) titleBar
					.findViewById(R.id.title_bar_sub_heading);
			tvRightText.setText(rightButtonStr);
		}
	}

	public void setTitleBarVisible(int visibility) {
		// Takes View.VISIBLE, View.INVISIBLE or View.GONE; titleBar must already be set by
		// setContentView.
		titleBar.setVisibility(visibility);
	}

}
