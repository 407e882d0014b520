/*
 * Opens the mall goods detail screen when a product image in a liked collocation's nested list is
 * tapped. The tapped item is taken from the list's adapter and cast to ItemsEntity, and its id is
 * passed under the key "MallGoodsDetailActivity" to DialogUtil.startIntent.
 */
package com.renrerix.dafan.collocation.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renrerix.dafan.bean.collocation.ItemsEntity;
import com.renrerix.dafan.mall.ui.MallGoodsDetailActivity;
import com.renrerix.dafan.util.DialogUtil;

class CollocationLikeItemClickListener implements AdapterView.OnItemClickListener {
	final CollocationLikeListAdapter owner;

	CollocationLikeItemClickListener(CollocationLikeListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(owner.context, MallGoodsDetailActivity.class);
		intent.putExtra("MallGoodsDetailActivity", ((ItemsEntity) parent.getItemAtPosition(position)).getId());
		DialogUtil.startIntent(owner.context, intent);
	}
}
