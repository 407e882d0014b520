package com.renrerix.dafan.mall.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

/**
 * Shows the tapped position as a toast, then opens the goods list screen without extras.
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
        this.activity.startActivity(localIntent);
    }
}
