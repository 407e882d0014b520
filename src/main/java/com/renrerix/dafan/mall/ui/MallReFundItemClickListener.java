/*
 * Opens MallOrderDetailActivity for the tapped refund order, passing only the order's sn as an
 * extra.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renrerix.dafan.util.DialogUtil;

/** An order of the list opens its detail; the list's first row is the pull header. */
class MallReFundItemClickListener implements AdapterView.OnItemClickListener {
    final MallReFundFragment fragment;

    MallReFundItemClickListener(MallReFundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), MallOrderDetailActivity.class);
        // The adapter position counts the header row, so it is one more than the list index. For
        // example, a tap on position 1 reads mProductOrderEntities.get(0).
        intent.putExtra(MallOrderDetailActivity.MAll_MY_ORDER_DETAIL_ACTIVITY_ORDERSN,
                fragment.mProductOrderEntities.get(position - 1).getSn());
        DialogUtil.startIntent(fragment.getActivity(), intent);
    }
}
