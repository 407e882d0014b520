/*
 * Runs an indoor exercise counter. initView inflates start, end and confirm layouts but adds only
 * the start one to the container. startRecordNum feeds accelerometer events to a StepDetector
 * whose IndoorSportStepListener is given this activity. updateSportNumUI splits mSportItemNum
 * across three digit views, and endRecordNum unregisters the detector and resets the count to
 * zero. The state constants and message codes are shared with IndoorSportHandler and
 * IndoorControlClickListener, which also get this activity.
 */
package com.renrerix.dafan.sport.ui;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.sport.service.StepDetector;

/**
 * 室内项目
 *
 */
public class IndoorSportItemActivity extends BaseActivity {
	Button mStartSportButton;
	// 室内运动内容容器
	LinearLayout mContainerLayout;
	/**
	 * Starts in state 1. The forward reference compiles because the constant is a static final
	 * int.
	 */
	int indoorSportState = INDOOR_SPORT_STATE_STATE;
	// indoor_sport_item 状态
	static final int INDOOR_SPORT_STATE_STATE = 1;
	static final int INDOOR_SPORT_END_STATE = 2;
	static final int INDOOR_SPORT_FINISH_STATE = 3;
	// handler 信息
	static final int MSG_SATRT_SPORT = 1;
	static final int MSG_END_SPORT = 2;
	static final int MSG_FINISH_SPORT = 3;

	/**
	 * The digit fields are recomputed from mSportItemNum on every updateSportNumUI call.
	 */
	int shi;
	int ge;
	int bai;

	Handler handler = new IndoorSportHandler(this);

	View mStartSportLayout;

	View mEndSportLayout;
	// 计数器UI
	private TextView mBaiTextView;
	private TextView mShiTextView;
	private TextView mGeTextView;
	// 运动计数
	int mSportItemNum;

	View mEnsureSportLayout;

	private Sensor mSensor;
	private SensorManager mSensorManager;
	private StepDetector mStepDetector;

	/**
	 * Requires a prior startRecordNum call, because mSensorManager and mStepDetector stay null
	 * until then.
	 */
	final void endRecordNum() {
		mSensorManager.unregisterListener(mStepDetector);
		mSportItemNum = 0;
		updateSportNumUI();
	}

	/**
	 * The digit views live in mEndSportLayout, which is inflated but not yet attached, so lookups
	 * search that detached tree rather than the activity.
	 */
	private void initCounter() {
		mBaiTextView = (TextView) mEndSportLayout.findViewById(R.id.bai);
		mShiTextView = (TextView) mEndSportLayout.findViewById(R.id.shi);
		mGeTextView = (TextView) mEndSportLayout.findViewById(R.id.ge);
	}

	/**
	 * Each call creates and registers a fresh StepDetector. endRecordNum unregisters only the
	 * latest one, so calls should alternate with endRecordNum.
	 */
	final void startRecordNum() {
		// 加速传感器
		mStepDetector = new StepDetector();
		mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// SENSOR_DELAY_GAME delivers samples faster than the normal or UI rates.
		mSensorManager.registerListener(mStepDetector, mSensor,
				SensorManager.SENSOR_DELAY_GAME);
		mStepDetector.setStepListener(new IndoorSportStepListener(this));
	}

	/**
	 * For a count of 347, ge is 7, shi is 4 and bai is 3. Counts of 1000 or more put several
	 * digits in the hundreds view: 1234 shows 12, 3 and 4.
	 */
	final void updateSportNumUI() {
		ge = mSportItemNum % 10;
		shi = (mSportItemNum / 10) % 10;
		bai = mSportItemNum / 100;

		mBaiTextView.setText(String.valueOf(bai));
		mShiTextView.setText(String.valueOf(shi));
		mGeTextView.setText(String.valueOf(ge));
	}

	@Override
	protected void initView() {
		mContainerLayout = (LinearLayout) findViewById(R.id.container_layout);
		mStartSportLayout = LayoutInflater.from(IndoorSportItemActivity.this)
				.inflate(R.layout.view_start_indoor_sport, null);
		mEndSportLayout = LayoutInflater.from(IndoorSportItemActivity.this)
				.inflate(R.layout.view_end_indoor_sport, null);
		mEnsureSportLayout = LayoutInflater.from(IndoorSportItemActivity.this)
				.inflate(R.layout.view_ensure_indoor_sport, null);

		mContainerLayout.addView(mStartSportLayout);
		initCounter();
		mStartSportButton = (Button) findViewById(R.id.indoor_control_view);
		mStartSportButton
				.setOnClickListener(new IndoorControlClickListener(this));
		setTitleBarHeading("单臂俯卧撑");
		setTitleBarRightButtonDrawable(R.drawable.title_bar_share);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_indoor_sport_item);
	}

	@Override
	protected void onDestroy() {
		// The manager is null if counting never started, so the guard avoids unregistering from
		// nothing.
		if (mSensorManager != null) {
			mSensorManager.unregisterListener(mStepDetector);
		}
		super.onDestroy();
	}
}
