/*
 * Opens the goods detail page for the tapped product, passing its id under the key
 * MallGoodsDetailActivity.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ShopItemClickListener implements AdapterView.OnItemClickListener {

    final MallShopActivity activity;

    ShopItemClickListener(MallShopActivity mallShopActivity) {
        this.activity = mallShopActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.activity, MallGoodsDetailActivity.class);
        // The position indexes mProductList directly, so grid positions must match that list's
        // order one to one.
        intent.putExtra("MallGoodsDetailActivity", this.activity.mProductList.get(position).getId());
        this.activity.startActivity(intent);
    }

}
