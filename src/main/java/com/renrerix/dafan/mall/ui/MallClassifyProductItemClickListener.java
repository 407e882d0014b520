package com.renrerix.dafan.mall.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/** A product of the tag's grid opens its product page. */
class MallClassifyProductItemClickListener implements AdapterView.OnItemClickListener {
    final MallClassifyProductListActivity activity;

    MallClassifyProductItemClickListener(MallClassifyProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, MallGoodsDetailActivity.class);
        // the list keeps the product's id as the item's description
        intent.putExtra("MallGoodsDetailActivity", activity.mMallProductLists.get(position).getDescription());
        activity.startActivity(intent);
    }
}
