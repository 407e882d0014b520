package com.renrerix.dafan.mall.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class GoodsListItemClickListener implements AdapterView.OnItemClickListener {
	final MallGoodsListActivity	archive;

	GoodsListItemClickListener(MallGoodsListActivity activity) {
		archive = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Intent intent = new Intent(archive, MallGoodsDetailActivity.class);
		// The position indexes mMallProductLists directly. The product id goes under the
		// MallGoodsDetailActivity key.
		intent.putExtra("MallGoodsDetailActivity", archive.mMallProductLists.get(position).getId());
		archive.startActivity(intent);

	}
}
