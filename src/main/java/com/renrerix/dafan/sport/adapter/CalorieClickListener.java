/*
 * Turns taps on the four sport-module text views of a calorie page into activity launches. The
 * owning pager adapter's context both builds and starts each Intent, and the run and ride entries
 * both open the map screen.
 */
package com.renrerix.dafan.sport.adapter;

import android.content.Intent;
import android.view.View;

import com.renrerix.dafan.R;
import com.renrerix.dafan.sport.ui.LocalMotionActivity;
import com.renrerix.dafan.sport.ui.MapActivity;
import com.renrerix.dafan.sport.ui.PedometerActivity;

/**
 * 热量消耗Button监听器
 * 
 */
class CalorieClickListener implements View.OnClickListener{
	
	/**
	 * The listener reads the adapter's package-visible context at click time, so a change to that
	 * field is seen on the next tap.
	 */
	final CaloriePagerAdapter pagerAdapter;
	 
	  /** 
	   * 构造函数 
	   */ 
	 CalorieClickListener(CaloriePagerAdapter pagerAdapter) { 
	    this.pagerAdapter = pagerAdapter;
	  } 

 

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.pedometer_textview://计步器
			intent.setClass(pagerAdapter.context, PedometerActivity.class);
			break;
		case R.id.run_textview://跑步
			intent.setClass(pagerAdapter.context, MapActivity.class);
			break;
		case R.id.ridding_textview://骑车
			intent.setClass(pagerAdapter.context, MapActivity.class);
			break;
		case R.id.local_motion_textview://本地运动
			intent.setClass(pagerAdapter.context, LocalMotionActivity.class);
			break;
		}
		pagerAdapter.context.startActivity(intent);
		
	}

	
}
