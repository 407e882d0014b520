/*
 * Opens the goods detail screen for a product tapped in a row's horizontal strip. The tapped index
 * is looked up in the item list captured when the row was bound. That product's id goes into the
 * intent under the key "MallGoodsDetailActivity", and the intent is then passed to
 * DialogUtil.startIntent.
 */
package com.renrerix.dafan.collocation.adapter;

import android.content.Intent;
import android.view.View;

import com.renrerix.dafan.bean.collocation.ItemsEntity;
import com.renrerix.dafan.mall.StaggerItemClickListener;
import com.renrerix.dafan.mall.ui.MallGoodsDetailActivity;
import com.renrerix.dafan.util.DialogUtil;

import java.util.ArrayList;

class ProductItemClickListener implements StaggerItemClickListener {
    final CollocationDemandAdapter adapter;
    final ArrayList<ItemsEntity> items;

    ProductItemClickListener(CollocationDemandAdapter adapter, ArrayList<ItemsEntity> items) {
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(adapter.context, MallGoodsDetailActivity.class);
        intent.putExtra("MallGoodsDetailActivity", items.get(position).getId());
        DialogUtil.startIntent(adapter.context, intent);
    }
}
