package com.renrerix.dafan.collocation.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renrerix.dafan.bean.collocation.ItemsEntity;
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
		// Opens the tapped item's goods detail whenever the detail has items. mCollocationDetail
		// must already be loaded, or this throws NullPointerException.
		if (!activity.mCollocationDetail.getItems().isEmpty()) {
			Intent intent = new Intent(activity, MallGoodsDetailActivity.class);
			intent.putExtra("MallGoodsDetailActivity", ((ItemsEntity) parent.getItemAtPosition(position)).getId());
			DialogUtil.startIntent(activity, intent);
		}
	}
}
