/*
 * Shows a single offline store on an embedded Baidu map and offers a button that phones the store.
 * initView looks up the map container, and onCreate then builds a MapView without scale or zoom
 * controls and adds it to that container. The fixed latitude/longitude is fed to the map's
 * my-location layer, so the store point is drawn with a custom marker in compass mode.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;
import com.baidu.mapapi.map.MyLocationData;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;

public class MallOfflineStoreActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout mMapViewContainer;
	private MapView mMapView;
	private BaiduMap mBaiduMap;

	private BDLocation mBDLocation = new BDLocation();
	
	@Override
	protected void initView() {
		setTitleBarHeading("力高国际广场店");
		mMapViewContainer = (LinearLayout)findViewById(R.id.mall_offline_store);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.offline_store_make_call:
			// ACTION_CALL places the call straight away instead of opening the dialer, so the app
			// needs the CALL_PHONE permission.
			Intent dial = new Intent("android.intent.action.CALL", Uri
					.parse("tel:0531-55500000"));
			startActivity(dial);
			break;
		default:
			break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mall_offline_store);
		
		BaiduMapOptions options = new BaiduMapOptions();
		options.scaleControlEnabled(false);// 不显示缩放比例尺
		options.zoomControlsEnabled(false);// 不显示缩放按钮

		// The map view is built in code rather than inflated, because the display options must be
		// passed to its constructor.
		mMapView = new MapView(this,options);
		// mMapViewContainer is assigned only in initView, so that must have run by this point or
		// this line throws a NullPointerException.
		mMapViewContainer.addView(mMapView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));

		mBaiduMap = mMapView.getMap();
		mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		
		// setMyLocationData only draws something once the my-location layer is enabled.
		mBaiduMap.setMyLocationEnabled(true);

		BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.icon_dot_check);
		
		MyLocationData locData = new MyLocationData.Builder()
		.latitude(36.700108)
		.longitude(117.114283).build();
		
		// The second argument turns on direction display, and the third replaces the SDK's default
		// location icon with icon_dot_check.
		MyLocationConfiguration config = new MyLocationConfiguration(LocationMode.COMPASS, true, mCurrentMarker);
		mBaiduMap.setMyLocationConfigeration(config);

		mBaiduMap.setMyLocationData(locData);

		mMapView.refreshDrawableState();
		findViewById(R.id.offline_store_make_call).setOnClickListener(this);

	}

}
