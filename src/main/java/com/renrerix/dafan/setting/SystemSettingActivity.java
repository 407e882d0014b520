/*
 * Shows a system settings menu of four entries that share one click handler. The handler maps the
 * tapped view id to a target activity and starts it. onCreate must inflate the layout before the
 * entries can be found and wired to the handler.
 */
package com.renrerix.dafan.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.activity.MessageSettingActivity;
import com.renrerix.dafan.usercenter.ui.AboutSoftwareActivity;

public class SystemSettingActivity extends BaseActivity implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.system_message_setting:
			intent.setClass(this, MessageSettingActivity.class);
			break;
		case R.id.system_setting:
			intent.setClass(this, SettingActivity.class);
			break;
		// Tapping the version-update entry returns before startActivity, so it has no visible
		// effect.
		case R.id.version_update:
			// 没有可打开的页面
			return;
		case R.id.about_us:
			intent.setClass(this, AboutSoftwareActivity.class);
			break;
		}
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_system_setting);
		setTitleBarHeading(R.string.system_setting);

		// These calls come after setContentView because findViewById searches the inflated layout,
		// and each of the four entries is routed to onClick above.
		findViewById(R.id.system_message_setting).setOnClickListener(this);
		findViewById(R.id.system_setting).setOnClickListener(this);
		findViewById(R.id.version_update).setOnClickListener(this);
		findViewById(R.id.about_us).setOnClickListener(this);
	}

}
