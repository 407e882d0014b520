/*
 * Opens MallShopActivity for one row's shop, passing the shop id of the adapter's item at that row
 * under ARG_shop_id.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Intent;
import android.view.View;

/**
 * Opens the shop screen of the row's shop.
 */
class ShopEntryClickListener implements View.OnClickListener {
    final MallOrderShopAdapter adapter;
    /**
     * The position is fixed when the listener is made, so a new listener is needed when the row is
     * bound to another item.
     */
    final int position;

    ShopEntryClickListener(MallOrderShopAdapter shopAdapter, int position) {
        adapter = shopAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, MallShopActivity.class);
        intent.putExtra("ARG_shop_id", adapter.data.get(position).getShop().getId());
        adapter.context.startActivity(intent);
    }
}
