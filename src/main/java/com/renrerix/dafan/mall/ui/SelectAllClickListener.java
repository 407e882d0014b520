/*
 * Toggles between checking and unchecking every shop and every item in the cart. It then rebuilds
 * each shop's subtotal and the grand total shown in mTotalPriceView, and redraws the list.
 */
package com.renrerix.dafan.mall.ui;

import android.view.View;

class SelectAllClickListener implements View.OnClickListener {
	final MallGoodsCartActivity activity;

	SelectAllClickListener(MallGoodsCartActivity context) {
		activity = context;
	}

	@Override
	public void onClick(View v) {
		activity.isTotalCart = !activity.isTotalCart;

		// The total is reset before summing, so it never carries a value over from an earlier
		// click.
		activity.cartTotalMoney = 0;

		for (int i = 0; i < activity.mShoppingCartList.size(); i++) {
			activity.mShoppingCartList.get(i).setCheck(activity.isTotalCart);
			for (int j = 0; j < activity.mShoppingCartList.get(i).getCartItem()
					.size(); j++) {
				activity.mShoppingCartList.get(i).getCartItem().get(j)
						.setCheck(activity.isTotalCart);
			}
			// Subtotals are computed after the item flags change, so they reflect the new check
			// state.
			activity.mShoppingCartList.get(i).setTotalMoney(
					"" + activity.calculateCartEntity(activity.
							mShoppingCartList.get(i)));
			// 计算总金额
			activity.cartTotalMoney += activity.calculateCartEntity(activity.
					mShoppingCartList.get(i));

		}

		// Example: if calculateCartEntity gives 25.0 and 10.5 for two shops, the footer reads
		// "合计：￥35.50".
		activity.mTotalPriceView.setText("合计：￥"
				+ String.format("%.2f", activity.cartTotalMoney));

		// 刷新adapter
		activity.mProductCartAdapter.notifyDataSetChanged();
	}
}
