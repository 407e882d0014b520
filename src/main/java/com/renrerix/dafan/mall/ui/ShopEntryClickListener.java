package com.renrerix.dafan.mall.ui;

import android.content.Intent;
import android.view.View;

/**
 * Opens the shop screen on any click; no shop id is put in the intent.
 */
class ShopEntryClickListener implements View.OnClickListener {
    final MallOrderShopAdapter adapter;

    ShopEntryClickListener(MallOrderShopAdapter shopAdapter) {
        adapter = shopAdapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, MallShopActivity.class);
        adapter.context.startActivity(intent);
    }
}
