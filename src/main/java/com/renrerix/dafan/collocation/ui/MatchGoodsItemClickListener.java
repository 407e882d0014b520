/*
 * Opens the goods detail screen for a tapped row of the design screen's goods list. Position 0 and
 * the position just past the adapter's last item are skipped. Other rows pass their ItemsEntity
 * id.
 */
package com.renrerix.dafan.collocation.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renrerix.dafan.bean.collocation.ItemsEntity;
import com.renrerix.dafan.mall.ui.MallGoodsDetailActivity;

class MatchGoodsItemClickListener implements
		AdapterView.OnItemClickListener {
	final CollocationDesignActivity activity;

	MatchGoodsItemClickListener(CollocationDesignActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// With 2 adapter items, only positions 1 and 2 open goods, while 0 and 3 do nothing.
		if (position != 0 && activity.mMatchGoodsListAdapter.getCount() + 1 != position) {
			Intent intent = new Intent(activity, MallGoodsDetailActivity.class);
			intent.putExtra("MallGoodsDetailActivity", ((ItemsEntity) parent.getItemAtPosition(position)).getId());
			activity.startActivity(intent);
		}
	}
}
