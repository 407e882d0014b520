/*
 * A click starts MallShopActivity for the shop of the order detail row at the stored position,
 * passing that shop's id as the "ARG_shop_id" extra. The adapter supplies both the starting
 * context and the row data.
 */
package com.renrerix.dafan.mall.adapter;

import android.content.Intent;
import android.view.View;

import com.renrerix.dafan.mall.ui.MallShopActivity;

/**
 * Opens the shop page from a shop row of the order detail.
 */
class ShopClickListener implements View.OnClickListener {
    final MallOrderDetailGroupAdapter adapter;
    final int position;

    ShopClickListener(MallOrderDetailGroupAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.context.startActivity(new Intent(adapter.context, MallShopActivity.class)
                .putExtra("ARG_shop_id", adapter.data.get(position).getShop().getId()));
    }
}
