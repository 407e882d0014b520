/*
 * On click, raises one cart item's quantity by one, bounded by the product's available stock. It
 * then writes the stored value back to the row's quantity text.
 */
package com.renrerix.dafan.mall.ui;

import android.view.View;

class CartQuantityIncreaseListener implements View.OnClickListener {
    final ShoppingCartAdapter adapter;
    final int groupPosition;
    final int childPosition;
    final CartItemViewHolder holder;

    CartQuantityIncreaseListener(final ShoppingCartAdapter adapter, final int groupPosition, final int childPosition, final CartItemViewHolder holder) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // Both quantity and available stock are decimal strings parsed here. The increment happens
        // only while quantity is strictly below stock. For example, quantity "4" with stock "5"
        // becomes "5", and a further click leaves it at "5". Stock "0" blocks any increase, and a
        // non-numeric value throws NumberFormatException.
        if (Integer
                .valueOf(
                        adapter.activity.mShoppingCartList.get(
                                groupPosition).getCartItem()
                                .get(childPosition)
                                .getQuantity())
                .intValue() < Integer
                .valueOf(
                        adapter.activity.mShoppingCartList.get(
                                groupPosition).getCartItem()
                                .get(childPosition)
                                .getProduct().getAvailableStock())
                .intValue()) {
            // The new value is built back into a string by concatenation, keeping the string form
            // the model stores.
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
                                    .intValue() + 1));
        }
        // This runs whether or not the value changed, so the display matches the model.
        holder.quantityText
                .setText(adapter.activity.mShoppingCartList
                        .get(groupPosition).getCartItem()
                        .get(childPosition).getQuantity());
    }
}
