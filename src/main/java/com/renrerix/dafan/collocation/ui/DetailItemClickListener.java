package com.renrerix.dafan.collocation.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renrerix.dafan.mall.ui.MallGoodsDetailActivity;
import com.renrerix.dafan.util.DialogUtil;

class DetailItemClickListener implements AdapterView.OnItemClickListener {
	final CollocationDetailActivity activity;
	DetailItemClickListener(CollocationDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Opens goods detail for any row whenever the detail has items; the tapped position is not
		// used. mCollocationDetail must already be loaded, or this throws NullPointerException.
		if (!activity.mCollocationDetail.getItems().isEmpty()) {
			Intent intent = new Intent(activity, MallGoodsDetailActivity.class);
			DialogUtil.startIntent(activity, intent);
		}
	}
}
