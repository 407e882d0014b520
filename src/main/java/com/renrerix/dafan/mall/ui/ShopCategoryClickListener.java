/*
 * Click handler for the shop's category list that opens the goods list for the tapped category.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

/**
 * Shows the tapped position as a toast, then opens the goods list of the tapped category's name.
 */
class ShopCategoryClickListener implements AdapterView.OnItemClickListener {

    final MallShopActivity activity;

    ShopCategoryClickListener(MallShopActivity mallShopActivity) {
        this.activity = mallShopActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Toast.makeText(this.activity, position + "", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this.activity, MallGoodsListActivity.class);
        // Asks for all products of that category rather than a narrower type.
        intent.putExtra(MallGoodsListActivity.MALL_PRODUCT_TYPE, MallGoodsListActivity.MALL_PRODUCT_ALL);
        // The category name is the adapter item's toString, so items must render their name there;
        // a null item would throw.
        intent.putExtra(MallGoodsListActivity.MALL_GOODS_LIST_ACTIVITY, parent.getItemAtPosition(position).toString());
        this.activity.startActivity(intent);
    }
}
