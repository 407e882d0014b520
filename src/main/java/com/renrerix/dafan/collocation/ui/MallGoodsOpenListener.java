/*
 * Opens the mall goods detail screen for an item tapped in a row's nested item list.
 */
package com.renrerix.dafan.collocation.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renrerix.dafan.bean.collocation.ItemsEntity;
import com.renrerix.dafan.mall.ui.MallGoodsDetailActivity;
import com.renrerix.dafan.util.DialogUtil;

class MallGoodsOpenListener implements AdapterView.OnItemClickListener {

	final CollocationMainAdapter2 adapter;
	
	MallGoodsOpenListener(CollocationMainAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view,
			final int position, final long id) {
		Intent intent=new Intent(adapter.context, MallGoodsDetailActivity.class);
		// The tapped object is fetched from the parent list's adapter via getItemAtPosition and
		// must be an ItemsEntity, or the cast fails; its id travels as the extra.
		intent.putExtra("MallGoodsDetailActivity", ((ItemsEntity) parent.getItemAtPosition(position)).getId());
		DialogUtil.startIntent(adapter.context, intent);
	}

}
