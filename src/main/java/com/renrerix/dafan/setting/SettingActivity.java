/*
 * Shows the settings screen by running the base activity's setup, inflating the settings layout
 * and setting the title bar heading.
 */
package com.renrerix.dafan.setting;

import android.os.Bundle;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;

public class SettingActivity extends BaseActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		setTitleBarHeading(R.string.setting);

	}
}
