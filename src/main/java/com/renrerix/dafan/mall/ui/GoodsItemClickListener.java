/*
 * Opens the goods detail screen with the product id of the order item tapped in the order detail's
 * goods list.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renrerix.dafan.util.DialogUtil;

class GoodsItemClickListener implements AdapterView.OnItemClickListener {
    final MallOrderDetailActivity activity;

    GoodsItemClickListener(MallOrderDetailActivity mallOrderDetailActivity) {
        activity = mallOrderDetailActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(activity, MallGoodsDetailActivity.class);
        // The click position indexes the current order's items directly, so the list must show
        // those items in the same order with no header rows.
        intent.putExtra("MallGoodsDetailActivity", activity.mProductOrderEntity
                .getOrderItems().get(position).getProduct().getId());
        DialogUtil.startIntent(activity, intent);
    }
}
