/*
 * Tracks a walk or run on a Baidu map. drawRoute turns held BDLocation fixes into a red polyline
 * segment, updates the distance text and drops the oldest fix. LocationHelper reports to
 * MapLocationListener and CompassSensor to MapOrientationListener; these listeners,
 * MapStartClickListener, MapTimerTask and MapTimeHandler all receive this activity and work on its
 * shared fields. While isStartSport is true, back is refused with a toast. onDestroy shuts down
 * the map, receiver, compass, location and timer.
 */
package com.renrerix.dafan.sport.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.geo.CompassSensor;
import com.renrerix.dafan.geo.LocationHelper;
import com.renrerix.dafan.geo.RouteOverlay;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 
 * 跑步相关
 */
public class MapActivity extends BaseActivity {
	private static final String TAG = "MapActivity";
	// 打印调试信息
	private static final boolean DEBUG = true;
	/**
	 * drawRoute needs at least this many fixes to form one segment.
	 */
	private static final int NUM_BDLOCATION = 2;

	BaiduMap mBaiduMap;
	// 运动开始和结束状态
	boolean isStartSport;
	// 地图
	MapView mMapView;
	private LinearLayout mMapViewContainer;

	// 计时Handler的Message常量
	final int MSG_TIMER = 1;
	/**
	 * Messages with what equal to MSG_TIMER are meant for this handler, which holds the activity.
	 */
	Handler timeHandler = new MapTimeHandler(this);
	TimerTask timerTask = new MapTimerTask(this);
	// 计时
	int second;
	int minute;
	int hour;
	float mRotation;

	// 用于存放经纬度
	private ArrayList<LatLng> mLatLngs = new ArrayList<LatLng>();
	// 用于存放百度LBS
	ArrayList<BDLocation> mBDLocations = new ArrayList<BDLocation>();
	BDLocation mBDLocation = new BDLocation();

	TextView mTextViewSpeed;
	TextView mTextViewTime;
	private TextView mTextViewDistance;
	Timer timer;
	private Button mStartSportButton;
	// 上次经纬度更新时间
	private long previousTimeMillis;
	private RouteOverlay mMapDrawRoute;
	private double mDistance;
	private CompassSensor mDirection;
	private LocationHelper mLocation;
	private LocalBroadcastManager mLocalBroadcastManager;
	private SDKReceiver mReceiver;

	/**
	 * Adds the straight-line distance between the first and last points to the running total in
	 * metres. Intermediate points are not summed.
	 */
	private float calculateDistance(ArrayList<LatLng> latLngs) {
		mDistance += DistanceUtil.getDistance(latLngs.get(0), latLngs.get(latLngs.size() - 1));
		return (float) mDistance;
	}

	/**
	 * Elapsed time is counted in whole seconds, because the long division truncates: 2500 ms
	 * counts as 2 s. Under one second, the float division by 0 gives Infinity, or NaN for zero
	 * distance.
	 */
	private float calculateSpeed(ArrayList<LatLng> latLngs) {
		float distance = (float) DistanceUtil
				.getDistance(latLngs.get(0), latLngs.get(latLngs.size() - 1));
		float time = (System.currentTimeMillis() - previousTimeMillis) / 1000;
		return distance / time;
	}

	final void drawRoute(ArrayList<BDLocation> bdLocationsWrap) {
		// Each pass removes one fix, so a caller that adds one fix per call leaves the held list
		// alternating between one and two points. Each polyline is then one segment from the
		// previous fix to the new one.
		if (bdLocationsWrap.size() >= NUM_BDLOCATION) {
			ArrayList<LatLng> latLngs = new ArrayList<LatLng>();
			for (int i = 0; i < bdLocationsWrap.size(); i++) {
				BDLocation llWrap = bdLocationsWrap.get(i);
				LatLng latLng = new LatLng(llWrap.getLatitude(),
						llWrap.getLongitude());
				latLngs.add(latLng);
			}
			// 画两点间的距离
			mTextViewDistance.setText(calculateDistance(latLngs) / 1000 + "km");
			// 画线
			OverlayOptions ooPolyline = new PolylineOptions().points(latLngs)
					.color(Color.RED).width(10);
			mBaiduMap.addOverlay(ooPolyline);
			
			// 只留最后那个点
			mBDLocations.remove(0);
			// Marks the start of the next interval measured by calculateSpeed.
			previousTimeMillis = System.currentTimeMillis();
		}
	}

	@Override
	protected void initView() {
		setTitleBarHeading(R.string.title_bar_walk_run);
		setTitleBarRightButtonDrawable(R.drawable.title_bar_share);
		setTitleBarLeftButtonClick(new MapFinishClickListener(this));
		mTextViewSpeed = (TextView) findViewById(R.id.speed_textview);
		mTextViewTime = (TextView) findViewById(R.id.sport_time_textview);
		mTextViewDistance = (TextView) findViewById(R.id.distance_textview);
		mMapViewContainer = (LinearLayout) findViewById(R.id.mapview_container);
		mStartSportButton = (Button) findViewById(R.id.start_sport_button);
	}

	@Override
	public void onBackPressed() {
		// Leaving mid-session is refused so tracking is not cut off; the user must stop the sport
		// first.
		if (isStartSport) {

			Toast.makeText(this, getText(R.string.sport_stop_tips),
					Toast.LENGTH_SHORT).show();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);
		// The text views, container and button are needed below, so they are looked up right after
		// the layout is set.
		initView();
		mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("permission check error");
		filter.addAction("network error");
		mReceiver = new SDKReceiver();
		// Registered with LocalBroadcastManager, so only intents sent through that manager in this
		// app arrive. It is unregistered in onDestroy.
		mLocalBroadcastManager.registerReceiver(mReceiver, filter);
		Intent intent = new Intent();
		intent.setAction("permission check error");
		mLocalBroadcastManager.sendBroadcast(intent);
		BaiduMapOptions bdopt = new BaiduMapOptions();
		bdopt.scaleControlEnabled(false);
		bdopt.zoomControlsEnabled(false);
		// The map is built in code so the options can turn off the scale and zoom controls. It
		// then fills the container.
		mMapView = new MapView(this,bdopt);
		mMapViewContainer.addView(mMapView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
		// 隐藏MapView中的ImageView
		int count = mMapView.getChildCount();
		for (int i = 0; i < count; i++) {
			View child = mMapView.getChildAt(i);
			if (child instanceof ImageView) {
				child.setVisibility(View.GONE);
			}
		}
		// All overlays and location display below go through this BaiduMap.
		mBaiduMap = mMapView.getMap();
		mBaiduMap.setMapType(1);
		// 开启定位图层
		mBaiduMap.setMyLocationEnabled(true);
		// 开始定位
		mLocation = new LocationHelper(this);
		mLocation.setCallback(new MapLocationListener(this));
		// 开始获取方向
		mDirection = new CompassSensor(this);
		// Started here and stopped in onDestroy, together with the location updates.
		mDirection.start(new MapOrientationListener(this));
		mStartSportButton.setOnClickListener(new MapStartClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// Forwards destroy to the MapView and stops the receiver, compass, location callbacks and
		// timer so they no longer reach this finished activity.
		super.onDestroy();
		mMapView.onDestroy();
		mLocalBroadcastManager.unregisterReceiver(mReceiver);
		mDirection.stop();
		mLocation.stopLocation();
		// timer stays null until a session starts it. Cancelling stops further MapTimerTask runs.
		if (timer != null) {
			timer.cancel();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * 构造广播监听类，监听 SDK key 验证以及网络异常广播
	 */
	public class SDKReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String s = intent.getAction();
			// Only intents matching the filter arrive, so the action is one of the two registered
			// strings.
			if (s.equals("permission check error")) {
				Log.d(TAG, "验证key失败");
			} else if (s.equals("network error")) {
				Log.d(TAG, "网络连接失败");
			}
		}
	}

}
