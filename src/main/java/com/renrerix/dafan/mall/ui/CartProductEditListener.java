/*
 * Applies a product variant chosen in the selector dialog to one cart item in the activity's
 * mShoppingCartList, then redraws the list. The group and child positions passed by the dialog
 * choose the item to change; the int array tag on the holder's tagView is only logged. Id, name,
 * price, available stock and quantity are written as strings. The first two sale attribute names
 * are written only when the product has two or more attribute values.
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.dialog.OnProductSelectedListener;
import com.renrerix.dafan.util.Logger;

class CartProductEditListener implements OnProductSelectedListener {
    final ShoppingCartAdapter adapter;
    final CartItemViewHolder holder;

    CartProductEditListener(final ShoppingCartAdapter adapter, final CartItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onProductSelected(int groupPosition, int childPosition,
                                  String productId, String productName,
                                  String firstAttributeName,
                                  String secondAttributeName, String price,
                                  String quantity, String availableStock) {
        // The tagView tag must be an int array with at least two entries, or this cast and
        // indexing throw.
        int tag[] = (int[]) holder.tagView.getTag();
        Logger.debug(
                adapter.tag,
                tag[0]
                        + "--"
                        + tag[1]);

        adapter.activity.mShoppingCartList.get(groupPosition).getCartItem()
                .get(childPosition).getProduct().setId(productId);
        adapter.activity.mShoppingCartList.get(groupPosition).getCartItem()
                .get(childPosition).getProduct().setName(productName);
        adapter.activity.mShoppingCartList.get(groupPosition).getCartItem()
                .get(childPosition).getProduct().setPrice(price);
        adapter.activity.mShoppingCartList.get(groupPosition).getCartItem()
                .get(childPosition).getProduct()
                .setAvailableStock(availableStock);
        // With fewer than two attribute values, the old names stay. With two or more, index 0
        // takes the first attribute name and index 1 the second.
        if (adapter.activity.mShoppingCartList.get(groupPosition).getCartItem()
                .get(childPosition).getProduct().getSaleAttributeValues()
                .size() >= 2) {
            adapter.activity.mShoppingCartList.get(groupPosition).getCartItem()
                    .get(childPosition).getProduct().getSaleAttributeValues()
                    .get(0).setName(firstAttributeName);
            adapter.activity.mShoppingCartList.get(groupPosition).getCartItem()
                    .get(childPosition).getProduct().getSaleAttributeValues()
                    .get(1).setName(secondAttributeName);
        }
        adapter.activity.mShoppingCartList.get(groupPosition).getCartItem()
                .get(childPosition).setQuantity(quantity);
        // Rebinds all rows so the new name, price and quantity show.
        adapter.notifyDataSetChanged();

        Logger.debug(
                adapter.tag,
                productId
                        + "--"
                        + productName
                        + "--"
                        + firstAttributeName
                        + "--"
                        + secondAttributeName
                        + "--"
                        + price
                        + "--"
                        + quantity
                        + "--"
                        + availableStock);
    }
}
