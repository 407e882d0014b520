/*
 * Opens the activity's product selector dialog for one cart item and loads it with that item's
 * goods id. It passes the row's group and child positions so the dialog can report the chosen
 * variant back, which CartProductEditListener then applies.
 */
package com.renrerix.dafan.mall.ui;

import android.view.View;

import com.renrerix.dafan.util.DialogUtil;

class CartProductSelectListener implements View.OnClickListener {
    final ShoppingCartAdapter adapter;
    final CartItemViewHolder holder;
    final int groupPosition;
    final int childPosition;

    CartProductSelectListener(final ShoppingCartAdapter adapter, final CartItemViewHolder holder, final int groupPosition, final int childPosition) {
        this.adapter = adapter;
        this.holder = holder;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.showDialog(
                adapter.activity.mProductSelectorDialog);
        // The goods id is found through the positions in the tagView's int array tag. The dialog,
        // however, receives the positions this listener was built with.
        int tag[] = (int[]) holder.tagView.getTag();
        adapter.activity.mProductSelectorDialog
                .setGoodsInfo(
                        groupPosition,
                        childPosition,
                        adapter.activity.mShoppingCartList.get(tag[0])
                                .getCartItem().get(tag[1]).getProduct()
                                .getGoods().getId());
    }
}
