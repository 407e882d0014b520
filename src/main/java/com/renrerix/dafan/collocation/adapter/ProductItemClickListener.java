package com.renrerix.dafan.collocation.adapter;

import android.content.Intent;
import android.view.View;

import com.renrerix.dafan.mall.StaggerItemClickListener;
import com.renrerix.dafan.mall.ui.MallGoodsDetailActivity;
import com.renrerix.dafan.util.DialogUtil;

class ProductItemClickListener implements StaggerItemClickListener {
    final CollocationDemandAdapter adapter;

    ProductItemClickListener(CollocationDemandAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(adapter.context2, MallGoodsDetailActivity.class);
        DialogUtil.startIntent(adapter.context2, intent);
    }
}
