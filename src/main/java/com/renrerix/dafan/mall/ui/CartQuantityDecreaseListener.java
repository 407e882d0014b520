/*
 * On click, lowers one cart item's quantity by one and shows the stored value in the row's
 * quantity text. Only local state in mShoppingCartList changes.
 */
package com.renrerix.dafan.mall.ui;

import android.view.View;

class CartQuantityDecreaseListener implements View.OnClickListener {
    final ShoppingCartAdapter adapter;
    final int groupPosition;
    final int childPosition;
    final CartItemViewHolder holder;

    CartQuantityDecreaseListener(final ShoppingCartAdapter adapter, final int groupPosition, final int childPosition, final CartItemViewHolder holder) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Quantity is kept as a decimal string and parsed on every click. A value of 1 or less is
        // left as it is, so the floor is 1. For example, "3" becomes "2", while "1" stays "1". A
        // non-numeric string throws NumberFormatException.
        if (Integer
                .valueOf(
                        adapter.activity.mShoppingCartList.get(
                                groupPosition).getCartItem()
                                .get(childPosition)
                                .getQuantity())
                .intValue() > 1) {
            adapter.activity.mShoppingCartList
                    .get(groupPosition).getCartItem()
                    .get(childPosition)
                    .setQuantity(
                            ""
                                    + (Integer
                                    .valueOf(
                                            adapter.activity.mShoppingCartList
                                                    .get(groupPosition)
                                                    .getCartItem()
                                                    .get(childPosition)
                                                    .getQuantity())
                                    .intValue() - 1));
        }

        // The text is set even when nothing changed, so the row always shows the stored value.
        holder.quantityText
                .setText(adapter.activity.mShoppingCartList
                        .get(groupPosition).getCartItem()
                        .get(childPosition).getQuantity());
    }
}
