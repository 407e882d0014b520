/*
 * Opens MallGoodsDetailActivity for a tapped product, like the plain item listener, but for a view
 * whose rows sit one place after the product list.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class GoodsListOffsetItemClickListener implements AdapterView.OnItemClickListener {
    final MallGoodsListActivity activity;

    GoodsListOffsetItemClickListener(MallGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, MallGoodsDetailActivity.class);
        // Position 1 maps to mMallProductLists index 0, position 2 maps to index 1, and so on.
        intent.putExtra("MallGoodsDetailActivity", activity.mMallProductLists.get(position - 1).getId());
        activity.startActivity(intent);
    }
}
