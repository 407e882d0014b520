package com.renrerix.dafan.collocation.ui;

import android.content.Intent;
import android.view.View;

import com.renrerix.dafan.usercenter.ui.UserHomeActivity;
import com.renrerix.dafan.util.DialogUtil;

class UserHomeOpenListener implements View.OnClickListener {
	final CollocationMainAdapter2 adapter;

	UserHomeOpenListener(CollocationMainAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent=new Intent(adapter.context, UserHomeActivity.class);
		DialogUtil.startIntent(adapter.context, intent);
	}

}
