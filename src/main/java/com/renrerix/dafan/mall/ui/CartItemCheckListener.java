/*
 * Handles a tap on one cart item's check box. It flips that item's check through the adapter and
 * then calls the activity's handleAllClick.
 */
package com.renrerix.dafan.mall.ui;

import android.view.View;

class CartItemCheckListener implements View.OnClickListener {
    final ShoppingCartAdapter adapter;
    private int groupPosition;
    private int childPosition;

    CartItemCheckListener(final ShoppingCartAdapter adapter, final int groupPosition, final int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {
        // The argument order is child position first, then group.
        adapter.toggleChildCheck(childPosition, groupPosition);
        adapter.activity.handleAllClick();
    }
}
