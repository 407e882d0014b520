/*
 * Lowers one cart row's quantity by one when its minus button is clicked, then asks the activity
 * to recompute the total.
 */
package com.renrerix.dafan.mall.ui;

import android.view.View;

class QuantityDecreaseListener implements View.OnClickListener {
    final MallGoodsMatchAdapter adapter;
    final int position;

    QuantityDecreaseListener(MallGoodsMatchAdapter matchAdapter, int pos) {
        adapter = matchAdapter;
        position = pos;
    }

    public void onClick(View v) {
        // The quantity is parsed as an int and never goes below 1: "3" becomes "2", and "1" is
        // left alone. Which total message is sent follows the select-all check box.
        if (Integer.valueOf(adapter.data.get(position).getQuantity()).intValue() > 1) {
            adapter.activity.mCartItemList.get(position).setQuantity(Integer.valueOf(Integer.valueOf(adapter.data.get(position).getQuantity()).intValue() - 1) + "");
            adapter.notifyDataSetChanged();
            adapter.activity.handler.sendEmptyMessage(adapter.activity.mTotalMoneyCheck.isChecked() ? MallGoodsMatchListActivity.MSG_TOTAL_ALL_MONEY : MallGoodsMatchListActivity.MSG_TOTAL_NO_ALL_MONEY);
        }
    }
}
