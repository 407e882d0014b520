/*
 * Opens the order detail screen for the tapped order in the order list, passing that order's sn.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renrerix.dafan.util.DialogUtil;

class OrderListItemClickListener implements AdapterView.OnItemClickListener {
    final MallOrderListFragment fragment;

    OrderListItemClickListener(MallOrderListFragment mallOrderListFragment) {
        fragment = mallOrderListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), MallOrderDetailActivity.class);
        // The list position is offset by one, so position 1 opens the order at index 0; positions
        // below 1 do not map to any order.
        intent.putExtra("MallMyOrderDetailActivity.ordersn", fragment.mProductOrderEntities
                .get(position - 1).getSn());
        DialogUtil.startIntent(fragment.getActivity(), intent);
    }
}
