/*
 * Opens MallGoodsDetailActivity for the tapped product of MallGoodsListActivity and passes the
 * product id under the key "MallGoodsDetailActivity".
 */
package com.renrerix.dafan.mall.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class GoodsListItemClickListener implements AdapterView.OnItemClickListener {
	final MallGoodsListActivity	activity;

	GoodsListItemClickListener(MallGoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Intent intent = new Intent(activity, MallGoodsDetailActivity.class);
		// The position is used directly as the index into mMallProductLists, so the adapter rows
		// must line up one to one with that list.
		intent.putExtra("MallGoodsDetailActivity", activity.mMallProductLists.get(position).getId());
		activity.startActivity(intent);

	}
}
