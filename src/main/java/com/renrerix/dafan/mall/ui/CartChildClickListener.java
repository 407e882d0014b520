/*
 * Opens the product detail screen when a cart item row is tapped. The tapped item is looked up by
 * group and child position in the activity's mShoppingCartList, and its product id is passed as
 * the extra keyed "MallGoodsDetailActivity".
 */
package com.renrerix.dafan.mall.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.renrerix.dafan.util.DialogUtil;

class CartChildClickListener implements ExpandableListView.OnChildClickListener {
	final MallGoodsCartActivity activity;

	CartChildClickListener(MallGoodsCartActivity context) {
		activity = context;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// The group position counts no header views, so it is the shop's index in mShoppingCartList.
		Intent intent = new Intent(activity, MallGoodsDetailActivity.class);
		intent.putExtra("MallGoodsDetailActivity",
				activity.mShoppingCartList
						.get(groupPosition)
						.getCartItem().get(childPosition).getProduct()
						.getId());
		DialogUtil.startIntent(activity, intent);
		// Returning true marks the click as handled by this listener.
		return true;
	}
}
