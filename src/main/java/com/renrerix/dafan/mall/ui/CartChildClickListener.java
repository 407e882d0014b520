package com.renrerix.dafan.mall.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.renrerix.dafan.bean.mall.cart.CartItemEntity;
import com.renrerix.dafan.util.DialogUtil;

/**
 * Opens the product detail screen for the tapped cart item.
 */
class CartChildClickListener implements ExpandableListView.OnChildClickListener {
	final MallGoodsCartActivity activity;

	CartChildClickListener(MallGoodsCartActivity context) {
		activity = context;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		boolean result = false;
		// Group positions below the header count belong to list header views, not to shops, so the
		// click is left unhandled.
		if (groupPosition < activity.mMallShoppingCartListView.getHeaderViewsCount()) {
			result = false;
		} else {
			Intent intent = new Intent(activity, MallGoodsDetailActivity.class);
			// The header count is subtracted to map back into mShoppingCartList. With one header,
			// group position 3 reads shop index 2.
			intent.putExtra("MallGoodsDetailActivity",
					((CartItemEntity) activity.mShoppingCartList
							.get(groupPosition-activity.
									mMallShoppingCartListView.getHeaderViewsCount())
							.getCartItem().get(childPosition)).getProduct()
							.getId());
			DialogUtil.startIntent(activity, intent);
			result = true;
		}
		return result;
	}
}
