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
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        Toast.makeText(this.activity, paramInt + "", Toast.LENGTH_SHORT).show();
        Intent localIntent = new Intent(this.activity, MallGoodsListActivity.class);
        localIntent.putExtra(MallGoodsListActivity.MALL_PRODUCT_TYPE, MallGoodsListActivity.MALL_PRODUCT_ALL);
        localIntent.putExtra(MallGoodsListActivity.MALL_GOODS_LIST_ACTIVITY, paramAdapterView.getItemAtPosition(paramInt).toString());
        this.activity.startActivity(localIntent);
    }
}
