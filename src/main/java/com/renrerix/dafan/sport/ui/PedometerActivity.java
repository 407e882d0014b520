/*
 * Shows the step count kept by StepService, which this screen both starts and binds.
 * PedometerServiceConnection and PedometerStepCallback receive this activity and handle the
 * service link. PedometerHandler posts updates with STEPS_MSG. The shown total, mCurrentStepNum,
 * is loaded from preferences on create and saved on stop together with mBackgroungStepNum. The
 * switch state stored in preferences decides whether onDestroy stops the service.
 */
package com.renrerix.dafan.sport.ui;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.sport.service.StepCallback;
import com.renrerix.dafan.sport.service.StepService;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.PreferenceUtil;
import com.renrerix.dafan.view.SlideSwitch;

public class PedometerActivity extends BaseActivity {
	private static final String TAG = "PedometerActivity";
	static final int STEPS_MSG = 1;
	// 背景步数
	int  mBackgroungStepNum;
	// 当前步数
	int mCurrentStepNum;
	
	private SlideSwitch mPedometerSwitch;

	private boolean mBackgroundPedometerState = true;

	/**
	 * Holds the activity so step updates from the service can be applied to the UI.
	 */
	Handler mHandler = new PedometerHandler(this);

	StepService mStepService;
	StepCallback mStepCallback = new PedometerStepCallback(this);

	private Intent mIntentService;
	private ServiceConnection mServiceConnection = new PedometerServiceConnection(this);
	TextView mCurentStepView;

	@Override
	protected void initView() {
		mCurentStepView = (TextView) findViewById(R.id.current_step_number);
		mPedometerSwitch = (SlideSwitch) findViewById(R.id.pedometer_switch);
		setTitleBarHeading(R.string.pedometer);
		setTitleBarRightButtonText(R.string.history_pedometer);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pedometer);
		mIntentService = new Intent(this, StepService.class);
		bindService(mIntentService, mServiceConnection, Context.BIND_AUTO_CREATE);
 
		// Starting as well as binding keeps the service running after onDestroy unbinds, until
		// stopService is called.
		startService(mIntentService);
		// Defaults to 0 when no total has been saved yet.
		mCurrentStepNum = PreferenceUtil.getInt(PedometerActivity.this, "sp_key_current_step_num", 0);
		// The switch defaults to on, matching the default read in onDestroy.
		mPedometerSwitch.setState(PreferenceUtil.getBoolean(this, "sp_key_pedometer_state", true));
		mPedometerSwitch.setOnSlideListener(new PedometerSwitchListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A started service outlives this screen, so it stops reporting steps to it.
		if (mStepService != null) {
			mStepService.registerCallback(null);
		}
		if (mServiceConnection != null) {
			unbindService(mServiceConnection);
		}
		// The service stops only when the stored switch state is off; with no stored value it
		// keeps running.
		if (!PreferenceUtil.getBoolean(this, "sp_key_pedometer_state", true)) {
			stopService(mIntentService);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume shows the total loaded in onCreate or saved by the last onStop.
		if (mCurentStepView != null) {
			mCurentStepView.setText(String.valueOf(mCurrentStepNum));
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		Logger.debug(TAG, "---curentStepNum---" + mCurrentStepNum);
		// Saves foreground plus background steps, e.g. 120 + 30 stores 150. The service's count is
		// then cleared, since it is now part of the saved total shown on return.
		mCurrentStepNum += mBackgroungStepNum;
		mBackgroungStepNum = 0;
		PreferenceUtil.putInt(this, "sp_key_current_step_num", mCurrentStepNum);
		if (mStepService != null) {
			mStepService.clearStepNum();
		}
	}
}
